package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Tells the server that the user leaves the app (/passport/UserLogout); the app closes meanwhile.
 */
final class LogoutTask extends AsyncTask<Object, Void, Void> {
	private final Activity activity;

	LogoutTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Object... params) {
		try {
			// The reply is not read; the app closes whatever the server answers.
			HttpClient.request(this.activity, UrlConfig.getBaseUrl(this.activity, "") + "/passport/UserLogout."
					+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(this.activity), 0, false, true);
		} catch (Exception e) {
			// Failures are only logged, so leaving never waits on or fails because of the server.
			ApiClient.log("logout: " + e);
		}
		return null;
	}
}
