package unnamed;

/**
 * Loads what a page shows beside its own data.
 */
public interface Callback2 {
	/**
	 * Takes no arguments and returns nothing, so the implementer holds whatever the load needs.
	 */
	void loadDetails();
}
