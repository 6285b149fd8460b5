/*
 * Fetches on a background thread whether item pages show stock, then on the UI thread stores the
 * answer in MyApplication. A failed status or any exception leaves both application fields as they
 * were.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.MyApplication;

/**
 * Loads, once for the app, whether item pages show their stock (/weshop/item/WsStockInfo).
 */
public final class StockLoadTask extends AsyncTask<Object, Void, Boolean> {
	private final BaseActivity activity;

	public StockLoadTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		try {
			JsonNode reply = HttpClient.request(this.activity, UrlConfig.getBaseUrl(this.activity, "")
					+ "/weshop/item/WsStockInfo." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(this.activity), 0,
					true, false);
			// Null stands for failure, both here and in the catch below, so onPostExecute can tell
			// it apart from a real false answer.
			return new ActionResult(reply.getObject("StatusInfo")).success ? reply.getBoolean("ShowStock") : null;
		} catch (Exception e) {
			ApiClient.log("stock: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Boolean showStock) {
		// stockLoaded is set only together with a server answer, so it marks that showStock holds
		// one.
		if (showStock != null) {
			MyApplication.stockLoaded = true;
			MyApplication.showStock = showStock;
		}
	}
}
