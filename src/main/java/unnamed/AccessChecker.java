package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Whether the user may act: signed in. When not, the sign-in dialog shows.
 */
public final class AccessChecker {
	/**
	 * Any non-empty login string counts as signed in. The context must be an Activity, as the cast
	 * shows.
	 */
	public static boolean check(Context context) {
		if (UrlConfig.loginStr.length() > 0) {
			return true;
		}
		new DialogHost((Activity) context).showLogin();
		return false;
	}
}
