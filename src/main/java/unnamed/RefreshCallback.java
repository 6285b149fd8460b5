package unnamed;

/**
 * Reloads the content of a screen (the refresh entry of the menu).
 */
public interface RefreshCallback {
	/**
	 * Called by the side menu's refresh entry through the activity's callback.
	 */
	void onRefresh();
}
