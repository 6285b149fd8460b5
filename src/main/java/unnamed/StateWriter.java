package unnamed;

import android.os.Bundle;

/**
 * Writes a screen's state into the host's saved state.
 */
public interface StateWriter {
	/**
	 * Receives the Bundle that the host saves, so write only values a Bundle can hold.
	 */
	void saveState(Bundle outState);
}
