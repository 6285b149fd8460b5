package unnamed;

import cn.zhui.client2639403.view.WeShopMyOrderView;

/**
 * Shows the server's message from a failed load on the UI thread.
 */
final class LoadOrdersSuccessRunnable implements Runnable{
	private LoadOrdersTask task;
	
	LoadOrdersSuccessRunnable(LoadOrdersTask loadTask){
		task=loadTask;
	}
	
	@Override
	public final void run(){
		WeShopMyOrderView.a(task.view,WeShopMyOrderView.h(task.view),WeShopMyOrderView.j(task.view).status.message);
	}
}
