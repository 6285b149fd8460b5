package unnamed;

/**
 * Told of each key that the user presses on its screen (4 is back), before the screen acts on it.
 */
public interface OnStepListener {
	/**
	 * keyCode is an Android KeyEvent code; KEYCODE_BACK is 4.
	 */
	void onStep(int keyCode);
}
