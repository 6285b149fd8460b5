/*
 * Robolectric tests that open a BaseActivity with a titled ActionItem extra and drive its side
 * menu and its options menu against the server from ServerTestBase. The helpers find the menu bar
 * as the second child of the content layout's parent, and a row of its list by the row's title
 * text. One test covers opening the menu, refresh and home. The other covers logout and exit and
 * the login and server state they change.
 */
package cn.zhui.client2639403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends ServerTestBase {
	private BaseActivity open() {
		ActionItem item = new ActionItem();
		item.title = "Events";
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	private static BaseMenuBar menuBar(BaseActivity activity) {
		// The bar is expected to be the sibling right after contentLayout, so a change to that
		// layout breaks this cast.
		ViewGroup body = (ViewGroup) activity.contentLayout.getParent();
		return (BaseMenuBar) body.getChildAt(1);
	}

	private static View entry(BaseMenuBar bar, String label) {
		ListView list = (ListView) bar.getChildAt(0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built through the adapter rather than read from the list's children, so
			// they are found even before layout.
			View row = list.getAdapter().getView(i, null, list);
			if (label.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
				return row;
			}
		}
		throw new AssertionError("no entry " + label);
	}

	@Test
	public void sideMenuOpensClosesAndItsEntriesWork() throws Exception {
		BaseActivity activity = open();
		BaseMenuBar bar = menuBar(activity);
		activity.findViewById(R.id.menuButton).performClick();
		// Runs main-looper work due within one second, so the menu's state has settled before its
		// visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, bar.getVisibility());

		final boolean[] refreshed = { false };
		activity.refreshCallback = () -> refreshed[0] = true;
		entry(bar, activity.getString(R.string.label_refresh)).performClick();
		assertTrue(refreshed[0]);

		entry(bar, activity.getString(R.string.menu_home)).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Both flags are expected, so home brings back an existing main screen instead of stacking
		// a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void logoutClearsTheLoginAndExitTellsTheServer() throws Exception {
		// The server's session for the stored token is what lets the logout and exit requests act
		// on user 1001.
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		BaseActivity activity = open();
		activity.getSharedPreferences("login", 0).edit().putString("loginstr", "LS-a").commit();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menuLogout));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals("", activity.getSharedPreferences("login", 0).getString("loginstr", null));
		assertEquals("", UrlConfig.loginStr);
		// Logout ends the activity with result code 1, and both the stored and the in-memory login
		// strings are empty.
		assertEquals(1, shadowOf(activity).getResultCode());

		UrlConfig.loginStr = "LS-a";
		BaseActivity other = open();
		other.onOptionsItemSelected(new RoboMenuItem(R.id.menuExit));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The exit request runs in the background, so the test waits for the Online key to appear
		// before it checks that the value is false.
		waitFor(() -> this.server.userById(1001).has("Online"));
		assertFalse(this.server.userById(1001).getBoolean("Online"));
		assertTrue(other.isFinishing());
	}
}
