package unnamed;

import cn.zhui.client2639403.PhoneGap;

/**
 * The check is done: the loading dialog goes, leaving the ad (if any) over the home screen.
 */
public final class ContinueRunnable implements Runnable {
	private final AdvPopupChecker checker;

	public ContinueRunnable(AdvPopupChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		// Does nothing else, so any ad dialog stays up.
		PhoneGap.getLoadingDialog(this.checker.gap).dismiss();
	}
}
