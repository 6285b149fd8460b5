/*
 * Submits the login view's phone number and verification code as a login request, then posts a
 * success or failure runnable back to the UI thread.
 */
package unnamed;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginTask2 implements Runnable
{
	final LoginClickListener3 parent;

	LoginTask2(LoginClickListener3 parent)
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
			String code = WeShopLoginView.getCodeInput(this.parent.view).getText().toString();

			// Phone and code are URL-encoded in UTF-8, so characters such as & or + in them cannot
			// split the query.
			String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone."
					+ UrlConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code="
					+ URLEncoder.encode(code, "UTF-8") + UrlConfig.getCommonParams(activity);

			JsonNode httpResult = HttpClient.request(activity, url, 0, true, false);

			LoginResult loginResult = new LoginResult(httpResult);

			if (loginResult.status.success)
			{
				// 登录成功
				MyApplication.userId = loginResult.userId;

				// The user id is stored globally before the success runnable is posted, so it is
				// already set when the activity finishes.
				WeShopLoginView.getHandler(this.parent.view).post(new LoginSuccessRunnable(this, loginResult));
			} else
			{
				// 登录失败
				WeShopLoginView.getHandler(this.parent.view).post(new LoginFailRunnable(this, loginResult));
			}

		} catch (Exception e)
		{
			// Network or parse exceptions show the network error.
			e.printStackTrace();
			// Any exception, from reading the inputs through building the result, lands here, so
			// neither result runnable is posted.
			ActionDispatcher.showError(WeShopLoginView.getActivity(this.parent.view), WeShopLoginView.getActivity(this.parent.view).getString(R.string.network_exception), null);
		}
	}
}
