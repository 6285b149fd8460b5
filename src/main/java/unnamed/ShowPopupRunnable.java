package unnamed;

import cn.zhui.client2639403.PhoneGap;

/**
 * The interval since the last popup has passed: asks the ad source whether it has an ad, then lets
 * the checker go on.
 */
public final class ShowPopupRunnable implements Runnable {
	private final AdvPopupChecker checker;

	public ShowPopupRunnable(AdvPopupChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		// The ready flag is set before the latch opens, so a thread returning from await sees it.
		PhoneGap.setAdReady(this.checker.gap, AdSource.hasAd(this.checker.gap));
		PhoneGap.getPopupLatch().countDown();
	}
}
