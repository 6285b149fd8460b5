package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.PhoneGap;

/**
 * Shows the ad source's ad; its closing opens the checker's ad latch.
 */
public final class ShowAdRunnable implements Runnable {
	private final AdvPopupChecker checker;

	public ShowAdRunnable(AdvPopupChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		AdSource.show(this.checker.gap, new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Counts down only on dismiss, so whatever waits on the ad latch stays blocked
				// while the ad is open.
				PhoneGap.getAdLatch().countDown();
			}
		});
	}
}
