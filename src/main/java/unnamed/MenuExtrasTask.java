/*
 * Fetches the unread message count off the main thread. On success it stores the count in
 * MyApplication.messageCount and refreshes the menu adapter. A failure leaves the old count and
 * badge unchanged.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.main;

/**
 * Loads what the bottom menu shows beside its cells: the number of unread messages for the
 * message cell's badge.
 */
public final class MenuExtrasTask extends AsyncTask<Object, Void, Integer> {
	private final main activity;

	public MenuExtrasTask(main activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Object... params) {
		try {
			JsonNode reply = HttpClient.request(this.activity, UrlConfig.getBaseUrl(this.activity, "")
					+ "/weshop/user/WsMsgUnreadCount." + UrlConfig.extension + "?"
					+ UrlConfig.getCommonParams(this.activity), 0, true, false);
			// A null result marks a failed status or request, and onPostExecute then skips the
			// update.
			return new ActionResult(reply.getObject("StatusInfo")).success ? reply.getInt("Count") : null;
		} catch (Exception e) {
			ApiClient.log("menu extras: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Integer count) {
		if (count != null) {
			MyApplication.messageCount = count;
			main.getMenuAdapter(this.activity).notifyDataSetChanged();
		}
	}
}
