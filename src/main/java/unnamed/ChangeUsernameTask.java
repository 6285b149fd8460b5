/*
 * Sends the change-username request on a background thread and reports back through the activity's
 * handler. It reads the password and new name from the listener's fields, builds a UserNameEdit
 * URL with both URL-encoded plus the common parameters, and parses the reply as LoginResponse.
 * Whenever a reply is parsed its status message is toasted. On success the returned token replaces
 * UrlConfig.loginStr and is stored with the new name before the activity finishes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2639403.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
	final ChangeUsernameClickListener listener;

	ChangeUsernameTask(ChangeUsernameClickListener changeUsernameClickListener) {
		this.listener = changeUsernameClickListener;
	}

	public final void run() {

		try {
			String password = listener.passwordField.getText().toString();
			String newUsername = listener.usernameField.getText().toString();
			ChangeUsernameActivity activity = listener.owner.activity;
			String baseUrl = UrlConfig
					.getBaseUrl(activity, "");
			String url = baseUrl + "/passport/UserNameEdit."
					+ UrlConfig.extension;
			// Encoding keeps characters such as spaces or & in the input from splitting the query;
			// "a b&c" becomes "a+b%26c".
			url = url + "?PassWord=" + URLEncoder.encode(password);
			url = url + "&NewUserName=" + URLEncoder.encode(newUsername);

			url += UrlConfig
					.getCommonParams(activity);
			LoginResponse loginResponse = new LoginResponse(HttpClient.request(
					activity, url, 0, false, true));
			String message = loginResponse.status.message;
			ChangeUsernameActivity.getHandler(listener.owner.activity).post(
					new ChangeUsernameToast(this, message));

			if (loginResponse.status.success) {
				// 修改成功,保存登录信息
				UrlConfig.loginStr = loginResponse.token;
				SharedPreferences sp = listener.owner.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("loginstr", loginResponse.token);
				editor.putString("username", newUsername);
				editor.commit();
				listener.owner.activity.finish();
			}
		} catch (Exception e) {
			// Any failure, including network or parsing errors, is shown through ErrorToastTask
			// instead of escaping the thread.
			ChangeUsernameActivity.getHandler(listener.owner.activity).post(
					new ErrorToastTask(this, e));
		}
	}
}
