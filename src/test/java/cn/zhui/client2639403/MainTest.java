/*
 * Robolectric tests of the main screen against the server from ServerTestBase. They cover the
 * first start without a login, registration by code, a stored login that loads the home grid, menu
 * and cart count, the home's list, web and module layouts, pressed colours, the banner and the ad
 * popup. Tests that check the home itself first remove the Banner from the server's Home.
 * storeLogin seeds both the server session and the stored login string, so start sees a signed-in
 * user. The helpers read a cell's text through the adapter and send touches to the centre of a
 * shown cell.
 */
package cn.zhui.client2639403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends ServerTestBase {
	private main start() {
		// setup runs create, start and resume, so the screen's start-up requests are already under
		// way when the test gets the activity.
		return Robolectric.buildActivity(main.class).setup().get();
	}

	/** A stored login string that the server knows, as a former sign-in leaves it. */
	private void storeLogin(String token, int userId) throws Exception {
		// The server maps the token to the user id, and the loginstr key in the login preferences
		// is where main looks for a stored sign-in.
		this.server.state.getJSONObject("Sessions").put(token, userId);
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
				.edit().putString("loginstr", token).commit();
	}

	private JSONObject home() throws Exception {
		return this.server.state.getJSONObject("Home");
	}

	private static String gridText(GridView grid, int position) {
		// The cell is built through the adapter, so this works before the grid has laid out
		// children.
		View cell = grid.getAdapter().getView(position, null, grid);
		return ((TextView) cell.findViewById(R.id.item_text)).getText().toString();
	}

	@Test
	public void firstStartAsksForLoginAndASeedUserGetsTheHome() throws Exception {
		home().remove("Banner");
		main activity = start();
		// The login prompt appears after asynchronous start-up work, so the test waits for it
		// instead of reading it at once.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button leads to LoginActivity, the neutral one to RegActivity and the
		// negative one closes the app, as this test and the next show.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((EditText) loginActivity.findViewById(R.id.usernameField)).setText("alice");
		((EditText) loginActivity.findViewById(R.id.passwordField)).setText("alice123");
		loginActivity.findViewById(R.id.submitButton).performClick();
		waitFor(() -> loginActivity.isFinishing());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(loginActivity).getResultCode());
		String stored = loginActivity.getSharedPreferences("login", 0).getString("loginstr", "");
		// The stored login string has to be a session that the server maps to user 1001.
		assertEquals(1001, this.server.state.getJSONObject("Sessions").getInt(stored));

		// Handing RESULT_OK back to main makes it load the home with the new login.
		shadowOf(activity).receiveResult(login, android.app.Activity.RESULT_OK, null);
		GridView grid = main.getHomeGridView(activity);
		waitFor(() -> grid.getAdapter() != null);
		// The cells follow the order of the items in the server's Home.
		assertEquals("Today's events", gridText(grid, 0));
		assertEquals("Check in", gridText(grid, 1));
	}

	@Test
	public void noRegDialogOffersRegisterCodeOrLeaves() throws Exception {
		main activity = start();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent reg = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RegActivity.class.getName(), reg.getComponent().getClassName());
		RegActivity regActivity = Robolectric.buildActivity(RegActivity.class, reg).setup().get();
		((EditText) regActivity.findViewById(R.id.registerCodeField)).setText("REG2024");
		regActivity.findViewById(R.id.submitButton).performClick();
		waitFor(() -> regActivity.isFinishing());
		// Registration leaves its new login in UrlConfig.loginStr, and the server maps that login
		// to the newly made user 1002.
		assertEquals(1002, this.server.state.getJSONObject("Sessions").getInt(UrlConfig.loginStr));

		// Clearing the login preferences makes the next start ask for a login again.
		regActivity.getSharedPreferences("login", 0).edit().clear().commit();
		main other = start();
		// The test waits for isShowing as well, since the latest dialog could otherwise still be
		// one from the first activity.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> other.isFinishing());
	}

	@Test
	public void storedLoginShowsTheHomeGridMenuAndCartCount() throws Exception {
		home().remove("Banner");
		storeLogin("LS-a", 1001);
		main activity = start();
		GridView menu = main.getMenuGrid(activity);
		// Waiting for a cart count of 3 makes sure the cart request has finished, not only the
		// menu load.
		waitFor(() -> menu.getAdapter() != null && MyApplication.cartCount == 3);
		assertEquals("Today's events", gridText(main.getHomeGridView(activity), 0));
		// The application set up the map manager, whose key check the stand-in refuses.
		assertEquals("onGetPermissionState error is 300", ShadowLog.getLogsForTag("MyGeneralListener").get(0).msg);
		// The menu has three cells, and the last is the options entry, which opens
		// OptionListActivity.
		assertEquals(3, menu.getAdapter().getCount());
		View first = menu.getAdapter().getView(0, null, menu);
		assertEquals("Today's events", ((TextView) first.findViewById(R.id.title)).getText().toString());
		View last = menu.getAdapter().getView(2, null, menu);
		assertEquals(activity.getString(R.string.options_label), ((TextView) last.findViewById(R.id.title)).getText().toString());
		last.performClick();
		assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeShowsAsListWebOrModulePageByItsConfiguration() throws Exception {
		home().remove("Banner");
		// DisplayMode 1 makes the home show as a list rather than a grid.
		home().put("DisplayMode", 1);
		storeLogin("LS-a", 1001);
		main activity = start();
		ListView list = main.getHomeListView(activity);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(View.VISIBLE, list.getVisibility());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Check in and claim coupons", ((TextView) row.findViewById(R.id.itemComment)).getText().toString());

		// Each start reads the server's Home as it is at that moment, so non-empty HtmlContent
		// makes this start show the web view.
		home().put("HtmlContent", "<p>Welcome</p>");
		main web = start();
		waitFor(() -> main.getWebView(web).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, web.findViewById(R.id.homeWeb).getVisibility());

		// Emptying HtmlContent keeps the next start from showing the web page again.
		home().put("HtmlContent", "");
		// One module whose SearchUrl is an action written as a JSON string, with ActionID 501. Its
		// {zhuiword} placeholder takes the typed word, so the call's Word becomes tea.
		home().put("PageConfig", new JSONObject("{\"BackgroundColor\":\"ffeeeeee\",\"Modules\":[{\"Kind\":1,"
				+ "\"SearchUrl\":\"{\\\"Type\\\":1,\\\"ActionID\\\":501,\\\"ActionParam\\\":\\\"&Word={zhuiword}\\\"}\"}]}"));
		main module = start();
		waitFor(() -> main.getModulePageLayout(module).getChildCount() == 1);
		assertEquals(View.VISIBLE, module.findViewById(R.id.header).getVisibility());
		((EditText) module.findViewById(R.id.search_input)).setText("tea");
		module.findViewById(R.id.search_button).performClick();
		// Calls records each action request the server receives, and this test's only call carries
		// the typed search word.
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		assertEquals("tea", this.server.state.getJSONArray("Calls").getJSONObject(0).getString("Word"));
	}

	/** A finger down or up on the middle of a shown cell, as the window hands it to the grid. */
	private static void touch(GridView grid, int position, int action) {
		// getChildAt takes the index among shown children, which matches the position only while
		// the grid shows from its first cell.
		View cell = grid.getChildAt(position);
		// Down time, event time and meta state are all 0, and the point is the cell's centre in
		// the grid's own coordinates.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cell.getLeft() + cell.getWidth() / 2f,
				cell.getTop() + cell.getHeight() / 2f, 0));
	}

	@Test
	public void pressedHomeItemsAndMenuCellsShowTheirColoursAndRunTheirActions() throws Exception {
		home().remove("Banner");
		storeLogin("LS-a", 1001);
		main activity = start();
		GridView grid = main.getHomeGridView(activity);
		GridView menu = main.getMenuGrid(activity);
		// The touches go to real laid-out children, so the test waits until the cells exist.
		waitFor(() -> grid.getChildCount() > 1 && menu.getChildCount() == 3);
		View cell = grid.getChildAt(1);
		touch(grid, 1, MotionEvent.ACTION_DOWN);
		// While the finger is down the cell's background is highlight_pressed. On release it goes
		// back to city_normal and the tap runs the cell's action, which shows as one server call.
		assertEquals(activity.getColor(R.color.highlight_pressed), ((ColorDrawable) cell.getBackground()).getColor());
		touch(grid, 1, MotionEvent.ACTION_UP);
		assertEquals(activity.getColor(R.color.city_normal), ((ColorDrawable) cell.getBackground()).getColor());
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);

		TextView label = (TextView) menu.getChildAt(1).findViewWithTag("mText");
		touch(menu, 1, MotionEvent.ACTION_DOWN);
		// The menu cell's label, found by its mText tag, turns to the selected colour while
		// pressed and back to the normal colour on release.
		assertEquals(activity.getColor(R.color.menu_selected_color), label.getCurrentTextColor());
		touch(menu, 1, MotionEvent.ACTION_UP);
		assertEquals(activity.getColor(R.color.menu_normal_color), label.getCurrentTextColor());
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 2);
		// The second call comes from the menu cell's action, ActionID 501.
		assertEquals("501", this.server.state.getJSONArray("Calls").getJSONObject(1).getString("ActionID"));
	}

	@Test
	public void bannerShowsAndItsTapRunsItsAction() throws Exception {
		storeLogin("LS-a", 1001);
		main activity = start();
		// The banner image loads asynchronously, so the test waits for the drawable.
		waitFor(() -> main.getSplashView(activity).getDrawable() != null);
		main.getSplashView(activity).performClick();
		// A tap hides the banner and runs its action, which the server records as a call.
		assertEquals(View.GONE, main.getSplashView(activity).getVisibility());
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
	}

	/** On a screen 107 px wide the 64 px banner already has 60% of the width, and shows unscaled. */
	@Test
	@Config(qualifiers = "w107dp-h400dp-mdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aBannerThatNeedsNoScalingShows() throws Exception {
		// On this small screen the banner's bitmap keeps its 64 px width and must not be recycled,
		// since the view still draws it.
		storeLogin("LS-a", 1001);
		main activity = start();
		waitFor(() -> main.getSplashView(activity).getDrawable() != null);
		Bitmap banner = ((BitmapDrawable) main.getSplashView(activity).getDrawable()).getBitmap();
		assertEquals(64, banner.getWidth());
		assertTrue(!banner.isRecycled());
	}

	@Test
	public void adPopsUpOverTheHomeOnceTheIntervalHasPassed() throws Exception {
		home().remove("Banner");
		// Sets the popup interval on the server's Home. With no stored LastAdvPopupDate, the first
		// start opens the PhoneGap popup screen.
		home().put("PopupInterval", 30);
		storeLogin("LS-a", 1001);
		main activity = start();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent popup = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhoneGap.class.getName(), popup.getComponent().getClassName());
		PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, popup).setup().get();
		// PhoneGap asks the ad source for an ad and shows it as a dialog whose message is Ad.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ad", shadowOf(ad).getMessage().toString());
		// Closing the ad finishes PhoneGap and stores LastAdvPopupDate in the login preferences.
		ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> gap.isFinishing());
		assertTrue(gap.getSharedPreferences("login", Context.MODE_PRIVATE).getString("LastAdvPopupDate", "").length() > 0);

		// Within the interval no ad shows and the popup screen closes at once.
		PhoneGap again = Robolectric.buildActivity(PhoneGap.class, popup).setup().get();
		waitFor(() -> again.isFinishing());
		// The latest dialog is still the first ad, so the second PhoneGap showed no new ad.
		assertEquals(ad, ShadowAlertDialog.getLatestAlertDialog());
	}
}
