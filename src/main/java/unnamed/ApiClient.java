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

	public static String buildImageUrl(Context context, String url, int width) {
		return buildImageUrl(context, url, width, 0);
	}

	/** The picture at url, sized by the image service when a width or height is given. */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		if (width == 0 && height == 0) {
			return url;
		}
		try {
			return "http://apiimg.imagehost.example/utility/ImageShow." + UrlConfig.extension + "?U="
					+ java.net.URLEncoder.encode(url, "UTF-8") + "&W=" + width + "&H=" + height;
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The app's home configuration (/content/Home). */
	public static HomeConfig loadHomeConfig(Context context) throws IOException, JsonException {
		JsonNode reply = HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/content/Home."
				+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(context), 0, true, true);
		return new HomeConfig(reply);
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
