/*
 * Wraps a SharedPreferences. Reads return an empty string, or the given default, when a key is
 * missing, and each write is committed before the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A stored preferences file: strings read with a default, values written at once.
 */
public final class PrefsStore {
	private final SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public final String getString(String key) {
		return this.prefs.getString(key, "");
	}

	public final String getString(String key, String defaultValue) {
		return this.prefs.getString(key, defaultValue);
	}

	public final void put(String key, String value) {
		// commit writes to storage on the calling thread, unlike apply.
		this.prefs.edit().putString(key, value).commit();
	}

	public final void put(String key, boolean value) {
		this.prefs.edit().putBoolean(key, value).commit();
	}
}
