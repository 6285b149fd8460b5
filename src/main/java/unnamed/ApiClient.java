package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

/**
 * The platform's content calls, and the app's log.
 */
public final class ApiClient {
	private static final String TAG = "Zhui";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, IOException e) {
		Log.e(tag, message, e);
	}

	/** A group of actions by its id (/content/ActionGroup). */
	public static ShareGroup loadGroup(Context context, int groupId, boolean useCaches,
			boolean followRedirects) throws IOException, JsonException {
		JsonNode reply = HttpClient.request(context, UrlConfig.getBaseUrl(context, "")
				+ "/content/ActionGroup." + UrlConfig.extension + "?GroupID=" + groupId
				+ UrlConfig.getCommonParams(context), 0, useCaches, followRedirects);
		return new ShareGroup(reply.getObject("ActionGroup"));
	}

	/** One action by its id (/content/ActionItem). */
	public static ShareItemResponse loadItem(Context context, boolean useCaches, int itemId)
			throws IOException, JsonException {
		return new ShareItemResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "")
				+ "/content/ActionItem." + UrlConfig.extension + "?AIID=" + itemId
				+ UrlConfig.getCommonParams(context), 0, useCaches, true));
	}
}
