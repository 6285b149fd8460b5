/*
 * Stand-in for the bank card pay plug-in (a billing service, not rebuilt): the plug-in is never
 * installed here, so a card payment always asks for it, and installing it does nothing.
 */
package unnamed;

import android.app.Activity;

public final class PayUtil {
	/** Starts a card payment of a trade; anything but 0 means that the plug-in is missing. */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}

	public static void installPlugin(Activity activity) {
	}
}
