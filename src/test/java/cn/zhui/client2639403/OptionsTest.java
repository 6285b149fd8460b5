/*
 * Robolectric tests of the options list, the update check, the local settings, the news service
 * with its alarm alert, and the user name change, all against the server from ServerTestBase.
 * options signs user 1001 in on both the server and UrlConfig, then opens the list with isExtends
 * and a HideAccount choice. Rows are built through the adapter, so clicks work without layout.
 * started reads the next activity started for result from the application's shadow rather than the
 * activity's.
 */
package cn.zhui.client2639403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends ServerTestBase {
	private OptionListActivity options(boolean hideAccount) throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		// HideAccount true drops one row, from seven to six, as the first test checks.
		return Robolectric.buildActivity(OptionListActivity.class,
				new Intent().putExtra("isExtends", true).putExtra("HideAccount", hideAccount)).setup().get();
	}

	private static View row(OptionListActivity activity, int position) {
		ListView list = activity.listView;
		return list.getAdapter().getView(position, null, list);
	}

	private static String started(Context context) {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent.getComponent().getClassName();
	}

	@Test
	public void optionsListTheirRowsAndEachOpensItsScreen() throws Exception {
		OptionListActivity activity = options(false);
		assertEquals(7, activity.listView.getAdapter().getCount());
		// Row 0 opens the code scanner, row 1 the local settings, row 5 account management and row
		// 4 a form screen with ApiFormShowList.
		row(activity, 0).performClick();
		assertEquals(com.google.zxing.client.android.CaptureActivity.class.getName(), started(activity));
		row(activity, 1).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), started(activity));
		row(activity, 5).performClick();
		assertEquals(ManageAccountActivity.class.getName(), started(activity));
		row(activity, 4).performClick();
		// Row 4's screen starts only after a server reply, so the test waits for it.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.hasExtra("ApiFormShowList"));
		assertEquals(6, options(true).listView.getAdapter().getCount());
	}

	@Test
	public void updateCheckOffersTheNewVersionOrSaysUpToDate() throws Exception {
		OptionListActivity activity = options(false);
		// Row 2 runs the update check, and the server's Update state first offers version 1.1.
		row(activity, 2).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.1"));
		android.widget.Button download = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Download", download.getText().toString());
		download.performClick();
		waitFor(() -> true);
		// Download opens the reply's url with ACTION_VIEW.
		assertEquals("http://www.shopclient.example/app.apk", shadowOf(activity).getNextStartedActivity().getData().toString());

		// The newest is the installed version.
		this.server.state.getJSONObject("Update").put("Version", "1.0");
		// Resetting drops the first dialog, so the wait below can only match the new one.
		ShadowAlertDialog.reset();
		row(activity, 2).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("You have the latest version", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void localSettingsStartTheServiceAndKeepTheirValues() throws Exception {
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference background = (CheckBoxPreference) settings.getPreferenceScreen().findPreference("bgnotification");
		// Calls the change listener directly with the new value; true starts CheckNewService and
		// false stops it.
		background.getOnPreferenceChangeListener().onPreferenceChange(background, true);
		assertEquals(CheckNewService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		background.getOnPreferenceChangeListener().onPreferenceChange(background, false);
		assertEquals(CheckNewService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		ListPreference interval = (ListPreference) settings.getPreferenceScreen().findPreference("interval");
		// Choosing 15 updates the summary text, and the values are read back from the preferences
		// file named after the package.
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "15");
		assertEquals("Every 15 minutes", interval.getSummary().toString());
		CheckBoxPreference sound = (CheckBoxPreference) settings.getPreferenceScreen().findPreference("vibrate");
		sound.getOnPreferenceChangeListener().onPreferenceChange(sound, true);
		android.content.SharedPreferences stored = settings.getSharedPreferences("cn.zhui.client2639403_preferences", 0);
		assertEquals("15", stored.getString("interval", null));
		assertTrue(stored.getBoolean("vibrate", false));
	}

	@Test
	public void newsServiceNotifiesAndTheAlertDismisses() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		// Flags 0 and start id 1 run one news check. For the signed-in user 1001 it posts one
		// notification counting one new message.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(manager).size() == 1);
		android.app.Notification news = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("You have 1 new message(s)", shadowOf(news).getContentText().toString());
		// The notification's content intent opens AlarmAlert, and its positive button finishes the
		// alert.
		Intent open = shadowOf(news.contentIntent).getSavedIntent();
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		assertTrue(alert.isFinishing());
	}

	@Test
	public void userNameChangesOnlyWithTheRightPassword() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		ChangeUsernameActivity change = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		((EditText) change.findViewById(R.id.newUsernameField)).setText("alicia");
		((EditText) change.findViewById(R.id.passwordField)).setText("wrong");
		// With a wrong password the name stays as it was and the server's Wrong password message
		// shows as a toast.
		change.findViewById(R.id.submitButton).performClick();
		waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) change.findViewById(R.id.passwordField)).setText("alice123");
		change.findViewById(R.id.submitButton).performClick();
		waitFor(() -> change.isFinishing());
		// After success the new name is stored both on the server and in the login preferences.
		assertEquals("alicia", this.server.userById(1001).getString("UserName"));
		assertEquals("alicia", change.getSharedPreferences("login", 0).getString("username", ""));
		// The login string still maps to user 1001, so the name change keeps the user signed in.
		assertEquals(1001, this.server.state.getJSONObject("Sessions").getInt(UrlConfig.loginStr));
	}
}
