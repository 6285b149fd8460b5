package unnamed;

/**
 * Stops the work of a screen when its host stops.
 */
public interface StopCallback {
	/**
	 * Called when the host stops; the screen stops the work it started.
	 */
	void onStop();
}
