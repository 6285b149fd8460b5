/*
 * Posted to the UI thread after a successful login; it shows the server's status message as a
 * short toast, then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2639403.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
	private LoginTask2 task;
	private LoginResult result;

	LoginSuccessRunnable(LoginTask2 task, LoginResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(WeShopLoginView.getActivity(this.task.parent.view), this.result.status.message, Toast.LENGTH_SHORT).show();

		WeShopLoginView.getActivity(this.task.parent.view).finish();
	}
}
