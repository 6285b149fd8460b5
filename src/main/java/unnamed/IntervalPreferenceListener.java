/*
 * Handles a change of the check interval. It finds the chosen value among the first three of the
 * activity's intervalValues, shows the matching intervalEntries label as the summary, and commits
 * the value under interval. When tuisongtype is "http", it restarts CheckNewService by stopping
 * and then starting it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2639403.CheckNewService;
import cn.zhui.client2639403.LocalSettingsActivity;
import cn.zhui.client2639403.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference)
    {
        super();

        this.activity=activity;
        this.preference=preference;
        
    }
    
    @Override
    public final boolean onPreferenceChange(Preference pref, Object value)
    {
        //检查index
        int i = 0;
        // Only indexes 0 to 2 are checked. For example, a value equal to intervalValues[1] stops
        // the loop with i at 1, which selects intervalEntries[1].
        for (i = 0; i < 3; i++)
        {
            if (this.activity.intervalValues[i].equals(value))
            {
                break;
            }
        }
        //设置Summary
        this.preference.setSummary(this.activity.intervalEntries[i]);
        //改变状态
        SharedPreferences spf = this.activity.getSharedPreferences("cn.zhui.client2639403_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("interval", (String) value);
        editor.commit();
        
        //重启服务
        if (activity.getString(R.string.tuisongtype).equals("http")) {
            this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            this.activity.startService(new Intent(this.activity, CheckNewService.class));
        }
        return true;
    }
}
