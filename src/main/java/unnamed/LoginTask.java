/*
 * Performs login on a background thread. It builds a UserLogin URL with the URL-encoded username
 * as u and password as p plus the common parameters, and parses the reply as LoginResponse. On
 * success the token goes into UrlConfig.loginStr and the "login" preferences, and the activity
 * returns RESULT_OK and finishes. Otherwise the status message or the exception text is toasted
 * through the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2639403.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener listener;
	private String username;
	private String password;

	LoginTask(LoginClickListener loginClickListener, String username,
			String password) {

		this.listener = loginClickListener;
		this.username = username;
		this.password = password;
	}

	public final void run() {

		try {
			LoginActivity activity = listener.owner.activity;
			String baseUrl = UrlConfig
					.getBaseUrl(activity, "");
			String url = baseUrl + "/passport/UserLogin."
					+ UrlConfig.extension;
			url = url + "?u=" + URLEncoder.encode(username) + "&p="
					+ URLEncoder.encode(password);

			url += UrlConfig
					.getCommonParams(activity);

			LoginResponse loginResponse = new LoginResponse(HttpClient.request(
					activity, url, 0, false, true));

			if (loginResponse.status.success) {

				UrlConfig.loginStr = loginResponse.token;
				SharedPreferences sp = listener.owner.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("loginstr", loginResponse.token);
				editor.putString("username", this.username);
				// The password key is overwritten with an empty string, so no password remains in
				// these preferences.
				editor.putString("password", "");
				editor.commit();

				// setResult is called before finish so the result reaches the activity that
				// started login.
				listener.owner.activity.setResult(Activity.RESULT_OK);
				listener.owner.activity.finish();
			} else {
				
				LoginActivity.getHandler(listener.owner.activity).post(
						new LoginResultToast(this, loginResponse));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(listener.owner.activity).post(
					new LoginErrorToast(this, e));
		}
	}
}
