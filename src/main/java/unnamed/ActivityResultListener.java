package unnamed;

import android.content.Intent;

/**
 * Gets the results that come back to the host activity.
 */
public interface ActivityResultListener {
	/**
	 * Takes the arguments in the order of Activity.onActivityResult.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
