/*
 * Drives list screens started by actions 551 and 552. open() signs in as LS-a, dispatches the
 * action and builds a BaseActivity from the intent started for a result. list() takes the first
 * child of the content layout as the CListView, and row() reads a row's title from a freshly built
 * row view. One test checks an info list, its row action and the home button. The other checks the
 * order of the favourites rows.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.main;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class CListViewTest extends ServerTestBase {
	private ActionItem item(int id) throws Exception {
		return new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
	}

	/** Dispatches the list action from a screen and opens the screen that its task asks for. */
	BaseActivity open(int id) throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item(id), null);
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Builds the row with a null convertView, so each call inflates a new view for that position.
	 */
	static String row(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.itemTitle)).getText().toString();
	}

	static CListView list(BaseActivity activity) {
		// The CListView must be the first child; any other view there makes the cast throw.
		return (CListView) activity.contentLayout.getChildAt(0);
	}

	@Test
	public void infoListShowsItsRowsAndARowRunsItsAction() throws Exception {
		BaseActivity activity = open(551);
		ListView rows = CListView.getListView(list(activity));
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Shop closed on Monday", row(rows, 0));
		// Tapping row 1 runs its action, logged on the server as exactly one call.
		rows.getAdapter().getView(1, null, rows).performClick();
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		// The home button in the list starts main.
		list(activity).findViewById(R.id.listHome).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void favouritesListTheUsersItemsNewestFirst() throws Exception {
		BaseActivity activity = open(552);
		ListView rows = CListView.getListView(list(activity));
		// The favourites list holds two rows in this order: "Clay teapot" first, then "Keemun
		// black tea".
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Clay teapot", row(rows, 0));
		assertEquals("Keemun black tea", row(rows, 1));
	}
}
