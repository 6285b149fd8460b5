/*
 * Asks the server to send a verification code to the phone typed in the login view, and reports
 * back to the UI thread only on an unsuccessful status.
 */
package unnamed;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeTask implements Runnable
{
	final LoginSendCodeClickListener parent;

	SendPhoneCodeTask(LoginSendCodeClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);

			String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();

			String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode."
					+ UrlConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + UrlConfig.getCommonParams(activity);

			JsonNode httpResult = HttpClient.request(activity, url, 0, true, false);

			// Only the response's StatusInfo object is read, and success posts nothing.
			ActionResult actionResult = new ActionResult(httpResult.getObject("StatusInfo"));

			if (!actionResult.success)
			{
				WeShopLoginView.getHandler(this.parent.view).post(new SendPhoneCodeResultRunnable(this, actionResult));
			}

		} catch (Exception e)
		{
			// Network or parse errors are only logged, and the countdown keeps running.
			e.printStackTrace();
		}
	}
}
