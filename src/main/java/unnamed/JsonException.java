package unnamed;

/**
 * A reply that is not the JSON its reader expects.
 */
public final class JsonException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so each reader of a reply must declare or catch it.
	 */
	public JsonException(String message) {
		super(message);
	}
}
