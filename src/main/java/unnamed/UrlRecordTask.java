/*
 * Reports a page visit in the background. The page url is percent-encoded into the query, followed
 * by the type and the common login and version parameters. The reply is ignored and every
 * exception is only logged, so the record never stops the user.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Tells the server which page the user opened (/content/UrlRecord), for the visit history.
 */
final class UrlRecordTask extends AsyncTask<Object, Void, Void> {
	private final Activity activity;
	private final String url;
	private final int type;

	UrlRecordTask(Activity activity, String url, int type) {
		this.activity = activity;
		this.url = url;
		this.type = type;
	}

	@Override
	protected Void doInBackground(Object... params) {
		try {
			HttpClient.request(this.activity, UrlConfig.getBaseUrl(this.activity, "") + "/content/UrlRecord."
					+ UrlConfig.extension + "?Url=" + URLEncoder.encode(this.url, "UTF-8") + "&Type=" + this.type
					+ UrlConfig.getCommonParams(this.activity), 0, false, true);
		} catch (Exception e) {
			ApiClient.log("url record: " + e);
		}
		return null;
	}
}
