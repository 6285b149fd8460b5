/*
 * Saves the chosen end time of the notification window and shows it in the preference summary,
 * followed by the timealert string. The value is committed under endtime in the app preference
 * file before the method returns true, which also lets the ListPreference keep the value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2639403.LocalSettingsActivity;
import cn.zhui.client2639403.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference)
    {
        super();

        this.activity=activity;
        this.preference=preference;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference pref, Object value)
    {
        //设置Summary
        preference.setSummary((String) value + activity.getString(R.string.timealert));
        //改变状态
        SharedPreferences spf = activity.getSharedPreferences("cn.zhui.client2639403_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // The entry value string is stored as it is, with no parsing or range check.
        editor.putString("endtime", (String) value);
        editor.commit();

        return true;
    }
}
