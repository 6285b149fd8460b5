/*
 * Robolectric tests for the person detail page (item 562), a missing person (564) and the
 * commodity page (563). Each is opened as a signed-in user: the intent helper maps session "LS-a"
 * to user 1001 in the server state and sets the same login string before dispatching. The tests
 * check that following goes through the server and updates the follower count, and that the counts
 * open the person's posts and followers. They also cover the action sheet for a missing person, a
 * retry after a failed load, and a commodity view counted each time the page returns to the front
 * or is refreshed.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ListResult;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class PersonAndCommodityTest extends ServerTestBase {
	private ActionItem item(int id) throws Exception {
		return new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
	}

	private Intent intent(int id) throws Exception {
		// The server's session map and the app's static login string must agree, so that requests
		// from the opened page act as user 1001.
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item(id), null);
		// Takes the intent without polling. This helper relies on dispatching these items starting
		// the activity before dispatch returns.
		return shadowOf(from).getNextStartedActivityForResult().intent;
	}

	private static String text(BaseActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void personPageShowsThePersonAndFollowingActsThroughTheServer() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent(562)).setup().get();
		waitFor(() -> text(activity, R.id.personName).length() > 0);
		assertEquals("Bob", text(activity, R.id.personName));
		assertEquals("Tea every morning", text(activity, R.id.personSignature));
		PersonDetailPageView page = (PersonDetailPageView) activity.contentLayout.getChildAt(0);
		// The second count starts at 1. The first follow click unfollows: it drops to 0 and the
		// server's "Follows" array empties. The second click follows again and brings it back to
		// 1.
		assertEquals("1", PersonDetailPageView.getStat2Count(page).getText().toString());
		PersonDetailPageView.getFollowButton(page).performClick();
		waitFor(() -> "0".equals(PersonDetailPageView.getStat2Count(page).getText().toString()));
		assertEquals(0, this.server.state.getJSONArray("Follows").length());
		PersonDetailPageView.getFollowButton(page).performClick();
		waitFor(() -> "1".equals(PersonDetailPageView.getStat2Count(page).getText().toString()));

		// The counts open Bob's own posts (his home page) and the list of his followers.
		PersonDetailPageView.getStat1Layout(page).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent posts = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The first count opens the person's home page, with the person's id 1002 in the action
		// parameter.
		assertEquals("&hpUid=1002", ((ActionItem) posts.getSerializableExtra("ActionItem")).actionParam);
		PersonDetailPageView.getStat2Layout(page).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		// The followers arrive as a ListResult in the "ListInfo" extra, and the first entry is
		// checked by its title.
		ListResult followers = (ListResult) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ListInfo");
		assertEquals("Alice", followers.listItems.get(0).title);
	}

	@Test
	public void missingPersonOffersItsActionsAndAFailedLoadRetries() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent(564)).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Daily check-in", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0).toString());

		// With the server stopped, the load fails and a dialog with a retry button appears. The
		// server is restarted and the session set up again before the button is pressed, so the
		// retried load reaches the person page.
		this.server.stop();
		BaseActivity offline = Robolectric.buildActivity(BaseActivity.class, intent(562)).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE) != null);
		startServer();
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "Bob".equals(text(offline, R.id.personName)));
	}

	@Test
	public void commodityPageCountsAViewEachTimeItComesToTheFront() throws Exception {
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, intent(563)).setup();
		BaseActivity activity = controller.get();
		waitFor(() -> text(activity, R.id.commodityName).length() > 0);
		assertEquals("Dragon Well green tea", text(activity, R.id.commodityName));
		// The server counts one view on the first display. Pausing and resuming makes two, and a
		// refresh makes three, as the view-count label shows.
		assertEquals(1, this.server.shopItem(1).getInt("Views"));
		controller.pause().resume();
		waitFor(() -> text(activity, R.id.commodityViews).equals(activity.getString(R.string.view_count, 2)));
		activity.refreshCallback.onRefresh();
		waitFor(() -> text(activity, R.id.commodityViews).equals(activity.getString(R.string.view_count, 3)));
	}
}
