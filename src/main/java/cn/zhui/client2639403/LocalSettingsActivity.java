/*
 * Builds a preference screen in code for background news: an on/off switch, a check interval,
 * start and end hours, and a sound switch. Each preference has a key, so the platform stores its
 * value under that key in the default shared preferences. Each one also gets its own change
 * listener, which is handed the preference. The two checkbox summaries are read from the stored
 * file once, at creation, so they show the saved state before any change.
 */
package cn.zhui.client2639403;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.SoundPreferenceListener;
import unnamed.StartTimePreferenceListener;

/**
 * Local settings: news in the background (CheckNewService or the push service, by
 * R.string.tuisongtype), how often it looks, the hours it may tell, and its sound.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Entries and values are parallel arrays: the label at index i names the value stored at index
	 * i.
	 */
	public String[] intervalEntries;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.intervalEntries = getResources().getStringArray(R.array.interval_entries);
		this.intervalValues = getResources().getStringArray(R.array.interval_values);
		String[] hours = getResources().getStringArray(R.array.hours);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		// The name follows the default preferences file pattern (package name plus _preferences),
		// so the summaries below read the values these keyed preferences save.
		android.content.SharedPreferences stored = getSharedPreferences("cn.zhui.client2639403_preferences", MODE_PRIVATE);

		CheckBoxPreference background = new CheckBoxPreference(this);
		background.setKey("bgnotification");
		background.setTitle(R.string.bgnotification);
		// A missing value counts as off, so on a first run the summary says off.
		background.setSummary(stored.getBoolean("bgnotification", false) ? R.string.bgnotificationon : R.string.bgnotificationoff);
		background.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, background));
		screen.addPreference(background);

		ListPreference interval = list("interval", R.string.interval, this.intervalEntries, this.intervalValues);
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		screen.addPreference(interval);

		// Start and end hours use one array for both labels and values, so the stored value is the
		// label shown.
		ListPreference start = list("starttime", R.string.starttime, hours, hours);
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		screen.addPreference(start);

		ListPreference end = list("endtime", R.string.endtime, hours, hours);
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		screen.addPreference(end);

		CheckBoxPreference sound = new CheckBoxPreference(this);
		sound.setKey("vibrate");
		sound.setTitle(R.string.sound);
		// The key is vibrate, although the title and summaries speak of sound; an unset value
		// reads as false.
		sound.setSummary(stored.getBoolean("vibrate", false) ? R.string.settings_vol_on : R.string.settings_vol_off);
		sound.setOnPreferenceChangeListener(new SoundPreferenceListener(this, sound));
		screen.addPreference(sound);
		// Set after all five preferences are added; they appear in the order they were added.
		setPreferenceScreen(screen);
	}

	/**
	 * Sets the key, the title and the parallel entry and value arrays. No default value is given,
	 * so a list the user never touches stores nothing under its key.
	 */
	private ListPreference list(String key, int title, String[] entries, String[] values) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setEntries(entries);
		preference.setEntryValues(values);
		return preference;
	}
}
