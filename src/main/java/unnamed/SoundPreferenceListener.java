/*
 * Whenever the checkbox changes, sets its summary to the on or off text and writes the new value
 * under the "vibrate" key of a named preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2639403.LocalSettingsActivity;
import cn.zhui.client2639403.R;

public final class SoundPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public SoundPreferenceListener(LocalSettingsActivity localSettingsActivity,
			CheckBoxPreference checkBoxPreference) {
		this.activity = localSettingsActivity;
		this.preference = checkBoxPreference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// newValue is cast to Boolean, so this listener fits only boolean preferences such as the
		// checkbox it is given.
		this.preference.setSummary(((Boolean) newValue).booleanValue() ? this.activity
				.getString(R.string.settings_vol_on) : this.activity.getString(R.string.settings_vol_off));

		this.activity.getSharedPreferences(
				"cn.zhui.client2639403_preferences", Context.MODE_PRIVATE).edit()
				.putBoolean("vibrate", ((Boolean) newValue).booleanValue()).commit();

		// Returning true lets the preference accept and keep the new value too.
		return true;
	}
}
