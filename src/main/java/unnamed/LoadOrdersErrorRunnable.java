/*
 * Shows the message of the exception from a failed order-list load, using the order view's message
 * helper and its activity.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMyOrderView;

final class LoadOrdersErrorRunnable implements Runnable{
	private LoadOrdersTask task;
	private Exception error;
	
	LoadOrdersErrorRunnable(LoadOrdersTask loadTask,Exception exception){
		task=loadTask;
		error=exception;
	}
	
	@Override
	public final void run(){
		WeShopMyOrderView.showMessage(task.view,WeShopMyOrderView.getActivity(task.view),error.getMessage());
	}
}
