/*
 * Posted to the UI thread when the send-code request reports failure; it shows that status's
 * message through the login view's message helper.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable
{
	private SendPhoneCodeTask task;
	private ActionResult result;

	SendPhoneCodeResultRunnable(SendPhoneCodeTask task,
			ActionResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		// 显示错误信息
		WeShopLoginView.showMessage(this.task.parent.view, WeShopLoginView.getActivity(this.task.parent.view), this.result.message);
	}
}
