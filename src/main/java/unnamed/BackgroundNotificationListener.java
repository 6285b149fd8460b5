/*
 * Reacts to the background notification checkbox by starting or stopping the push service and
 * saving the choice. The tuisongtype string resource picks the service: "http" selects
 * CheckNewService, "socket" selects TuisongService, and any other value starts or stops neither.
 * In both branches the summary text is updated and the bgnotification flag is committed to the app
 * preference file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2639403.CheckNewService;
import cn.zhui.client2639403.LocalSettingsActivity;
import cn.zhui.client2639403.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference)
    {
        super();

        this.activity=activity;
        this.preference=preference;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference pref, Object value)
    {
        //改变状态
        SharedPreferences spf = activity.getSharedPreferences("cn.zhui.client2639403_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // The new value arrives as a Boolean from the CheckBoxPreference, and it is unboxed here
        // to choose the branch.
        if (((Boolean) value).booleanValue())
        {
            //开启
            if (activity.getString(R.string.tuisongtype).equals("http")) {
                this.activity.startService(new Intent(this.activity, CheckNewService.class));
            }
            if (activity.getString(R.string.tuisongtype).equals("socket")) {
                this.activity.startService(new Intent(this.activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.bgnotificationon));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        }
        else
        {
          //关闭
            if (activity.getString(R.string.tuisongtype).equals("http")) {
                this.activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.tuisongtype).equals("socket")) {
                this.activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.bgnotificationoff));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }

        // Returning true lets the preference also store its new checked state.
        return true;
    }
}
