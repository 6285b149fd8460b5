/*
 * Stand-in for the pay service's plug-in check (a billing service, not rebuilt): it says the
 * service is there, so the app goes on to ask the server for a trade number.
 */
package unnamed;

import android.app.Activity;

public final class PayPrecheck {
	public PayPrecheck(Activity activity) {
	}

	public boolean check() {
		return true;
	}
}
