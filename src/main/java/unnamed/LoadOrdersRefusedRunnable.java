/*
 * Shows the status message of the order view's current result, using WeShopMyOrderView's accessors
 * on the task's view.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMyOrderView;

final class LoadOrdersRefusedRunnable implements Runnable{
	private LoadOrdersTask task;
	
	LoadOrdersRefusedRunnable(LoadOrdersTask loadTask){
		task=loadTask;
	}
	
	@Override
	public final void run(){
		WeShopMyOrderView.showMessage(task.view,WeShopMyOrderView.getActivity(task.view),WeShopMyOrderView.getResult(task.view).status.message);
	}
}
