package unnamed;

/**
 * Told that its screen finishes, before the screen's result goes back.
 */
public interface OnFinishListener {
	/**
	 * Called before the screen's result goes back, so it runs while the result can still change.
	 */
	void onFinish();
}
