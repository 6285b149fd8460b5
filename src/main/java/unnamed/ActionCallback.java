package unnamed;

/**
 * A step that a screen registers with its host, run when the host resumes.
 */
public interface ActionCallback {
	/**
	 * Takes no arguments, so an implementation holds what it needs itself.
	 */
	void onAction();
}
