package unnamed;

import cn.zhui.client2639403.view.WeShopOrderSubmitView;

/**
 * Shows a failed submit's message on the UI thread.
 */
final class SubmitResultRunnable implements Runnable{
	private SubmitOrderTask task;
	private SubmitResult result;
	
	SubmitResultRunnable(SubmitOrderTask submitTask,SubmitResult submitResult){
		task=submitTask;
		result=submitResult;
	}
	
	@Override
	public final void run(){
		WeShopOrderSubmitView.a(task.owner.submitView,WeShopOrderSubmitView.a(task.owner.submitView),result.b.b);
	}
}
