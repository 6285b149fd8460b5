/*
 * Stand-in for the pay service's checkout (a billing service, not rebuilt). It takes no money:
 * it answers the handler as the service does when the user leaves without paying
 * ("resultStatus={6001}"). Only a test's own call to setPaidForTest makes it answer paid
 * ("resultStatus={9000}").
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayChecker {
	private static boolean paid;

	/** For tests only: whether the next checkouts answer paid. */
	public static void setPaidForTest(boolean value) {
		paid = value;
	}

	/** Starts the checkout of a trade; the answer comes to the handler as message 1. */
	public boolean check(String orderId, Handler handler, int what, Activity activity) {
		String status = paid ? "{9000}" : "{6001}";
		// Answers at once, without showing any checkout.
		handler.obtainMessage(what, "resultStatus=" + status + ";memo={};result={out_trade_no=\"" + orderId + "\"}").sendToTarget();
		return true;
	}
}
