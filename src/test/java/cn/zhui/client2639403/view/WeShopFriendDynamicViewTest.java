/*
 * Drives the friend feed screen in Robolectric against the fake server of ServerTestBase. Each
 * test first signs user 1001 in, then opens the feed through ActionDispatcher with the shared open
 * helper. list re-reads and lays out the feed's rows on every call, and later advances the main
 * looper so a delayed page can appear while waitFor polls.
 */
package cn.zhui.client2639403.view;

import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.open;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.MediaPlayerActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopFriendDynamicViewTest extends ServerTestBase {
	@Before
	public void signIn() throws Exception {
		// Maps the session key to user 1001 on the server and makes the client send that key; both
		// must be set before any screen asks for data.
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	private static ListView list(BaseActivity feed) {
		ListView list = (ListView) feed.findViewById(R.id.dyn_list);
		// Without populating, the shadow list has no laid-out children for getChildAt to return.
		shadowOf(list).populateItems();
		return list;
	}

	/** Runs the UI thread's work, with the two seconds that the feed waits before it shows a page. */
	private static boolean later() {
		// Returns true only so it can lead an && inside a waitFor condition, letting each poll
		// move the clock before the check.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return true;
	}

	@Test
	public void theFeedShowsEachKindOfEntryAndAVideoPlays() throws Exception {
		BaseActivity feed = open(ActionDispatcher.TYPE_FRIEND_FEED, "");
		ListView list = list(feed);
		// The adapter count includes the list's footer views, so they are taken off to count
		// entries.
		assertEquals(4, list.getAdapter().getCount() - list.getFooterViewsCount());
		View text = list.getChildAt(0);
		assertEquals(View.VISIBLE, text.findViewById(R.id.dyn_more).getVisibility());
		// The first entry's text is cut short with a more control; clicking it shows the full
		// text.
		text.findViewById(R.id.dyn_more).performClick();
		assertTrue(text(text, R.id.dyn_content).endsWith("in the afternoon."));
		assertEquals("2 pictures", text(list.getChildAt(1), R.id.dyn_footer));
		assertEquals("Comments 2", text(list.getChildAt(1), R.id.dyn_comments));
		assertEquals("Dragon Well green tea, ¥88.00", text(list.getChildAt(3), R.id.dyn_content));
		View video = list.getChildAt(2);
		assertEquals(View.VISIBLE, video.findViewById(R.id.dyn_video).getVisibility());
		video.performClick();
		assertEquals(MediaPlayerActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreComesAtTheEndUntilTheLastPageAndRefreshLoadsTheFirstAgain() throws Exception {
		JSONArray all = this.server.state.getJSONArray("Dynamics");
		for (int i = 0; i < 20; i++) {
			all.put(new JSONObject().put("UserID", 1002).put("Type", 1).put("Content", "Note " + i).put("Time", "today"));
		}
		BaseActivity feed = open(ActionDispatcher.TYPE_FRIEND_FEED, "");
		XListView list = (XListView) list(feed);
		// The 20 added notes and the 4 entries the first test sees make 24, of which the first
		// page shows 20.
		assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
		list.startLoadMore();
		// list(feed) runs inside the condition so each poll lays out the rows again after later()
		// moves the clock.
		waitFor(() -> later() && list(feed).getAdapter().getCount() - list.getFooterViewsCount() == 24);
		// With the last 4 entries loaded, the list reports its last page and hides its load-more
		// footer.
		assertTrue(list.lastPage);
		assertEquals(View.GONE, feed.findViewById(R.id.xlistFooter).getVisibility());
		all.put(new JSONObject().put("UserID", 1002).put("Type", 1).put("Content", "Newest").put("Time", "now"));
		// Refresh loads from the first page again, so the list falls back to 20 rows with the
		// newest entry on top.
		feed.findViewById(R.id.dyn_refresh).performClick();
		waitFor(() -> later() && "Newest".equals(text(list(feed).getChildAt(0), R.id.dyn_content)));
		assertEquals(20, list(feed).getAdapter().getCount() - list.getFooterViewsCount());
	}
}
