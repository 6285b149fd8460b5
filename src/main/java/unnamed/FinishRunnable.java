package unnamed;

/**
 * The ad has closed, or none showed: the popup screen closes.
 */
public final class FinishRunnable implements Runnable {
	private final AdvPopupChecker checker;

	public FinishRunnable(AdvPopupChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		// Finishes the checker's gap.
		this.checker.gap.finish();
	}
}
