/*
 * Counts down on a background thread, once per second, from the first given count to zero while
 * the login view's send-code button stays disabled. Each tick writes the remaining seconds into
 * the button's wait text, and the end re-enables the button and restores its label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView view)
	{
		this.view = view;
	}

	@Override
	protected final Void doInBackground(Object[] params)
	{
		return this.countdown((Integer[]) params);
	}

	private Void countdown(Integer... counts)
	{
		// The countdown includes both ends, so a start of 60 publishes 61 ticks, 60 through 0,
		// about a second apart.
		for (int i = counts[0]; i >= 0; i--)
		{
			publishProgress(new Integer[]{i});

			try
			{
				Thread.sleep(1000);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	protected final void onProgressUpdate(Object[] progress)
	{
		Integer[] progressInteger = (Integer[]) progress;
		WeShopLoginView.getSendCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.weshop_login_send_code_wait_for_resend).replace("#", progressInteger[0] + ""));
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// 允许发送验证码
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
		// 恢复按钮文字
		WeShopLoginView.getSendCodeButton(this.view).setText(R.string.weshop_login_send_code);
	}

	@Override
	protected final void onPreExecute()
	{
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
	}

}
