package unnamed;

/**
 * Stops the work of a screen that is going away.
 */
public interface CancelCallback {
	/**
	 * Takes no arguments, so the implementer holds what it must stop.
	 */
	void onCancel();
}
