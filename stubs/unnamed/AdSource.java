/*
 * Stand-in for the ad network behind PhoneGap's popup, which can't be had here: it always has one
 * plain ad, a dialog that says "Ad" with a close button, and tells its listener when the ad closes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AdSource {
	public static boolean hasAd(Context context) {
		return true;
	}

	public static void show(Activity activity, DialogInterface.OnDismissListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null)
				.create();
		dialog.setOnDismissListener(listener);
		dialog.show();
	}
}
