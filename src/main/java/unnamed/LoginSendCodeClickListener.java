/*
 * Checks the phone field and, if it holds exactly 11 characters, requests a verification code on a
 * new thread while starting a 60-second countdown on the send button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopLoginView;

public final class LoginSendCodeClickListener implements View.OnClickListener
{
	final WeShopLoginView view;

	public LoginSendCodeClickListener(WeShopLoginView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		// Empty input gets its own warning; any other length than 11, such as 10 or 12, gets the
		// count warning.
		if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0)
		{
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.weshop_login_phone_empty_warning, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11)
		{
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.weshop_login_phone_count_warning, Toast.LENGTH_LONG).show();
		} else
		{
			new Thread(new SendPhoneCodeTask(this)).start();

			// 启动倒计时
			new CountdownTask(this.view).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
		}
	}
}
