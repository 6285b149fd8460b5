package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import cn.zhui.client2639403.R;

/**
 * Where the platform server is and what every request carries: the server address (the string
 * resource server_url), the login string and the app's version, and the script extension.
 */
public final class UrlConfig {
	/** The stored login string; empty when nobody is signed in. */
	public static String loginStr = "";
	/** The extension of the server's scripts and pages. */
	public static String extension = "ashx";

	/** The server address, with the action's path prefix (empty for the platform itself). */
	public static String getBaseUrl(Context context, String pathPrefix) {
		// Example: server_url "S" and prefix "/shop" give "S/shop". A null prefix counts as empty.
		return context.getString(R.string.server_url) + (pathPrefix == null ? "" : pathPrefix);
	}

	/** The query parameters that every request carries, each starting with "&". */
	public static String getCommonParams(Context context) {
		try {
			// The login string is URL-encoded as UTF-8; the version name is appended without
			// encoding.
			return "&LoginStr=" + URLEncoder.encode(loginStr, "UTF-8") + "&AppVersion="
					+ context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (UnsupportedEncodingException | PackageManager.NameNotFoundException e) {
			// UTF-8 is always supported and the app's own package always exists, so this is not
			// expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
