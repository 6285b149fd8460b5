/*
 * Shows the status message of a refused order submission through the submit view's message helper;
 * SubmitOrderTask posts this to the view's handler.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderSubmitView;

final class SubmitResultRunnable implements Runnable{
	private SubmitOrderTask task;
	private SubmitOrderResponse result;
	
	SubmitResultRunnable(SubmitOrderTask submitTask,SubmitOrderResponse submitResult){
		task=submitTask;
		result=submitResult;
	}
	
	@Override
	public final void run(){
		WeShopOrderSubmitView.showMessage(task.owner.submitView,WeShopOrderSubmitView.getActivity(task.owner.submitView),result.status.message);
	}
}
