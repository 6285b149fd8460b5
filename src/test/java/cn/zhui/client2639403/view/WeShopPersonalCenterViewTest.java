/*
 * Tests a user's home page, opened as TYPE_HOME_PAGE with an hpUid parameter, against the test
 * server. The page has a header with nickname, follower count and follow button, a posts list and
 * a paged goods list. Lists are read after populateItems, and background work is awaited with
 * waitFor. The tests cover reloading after a returned screen, a post with no content, paging on
 * scroll, a refused page, the owner's page, follow and unfollow, and the pull-down header
 * springing back.
 */
package cn.zhui.client2639403.view;

import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.open;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.DensityUtil;
import unnamed.LoadingDialog;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopPersonalCenterViewTest extends ServerTestBase {
	/**
	 * Signs in as user 1001 after the base class clears loginStr. Opening hpUid 1002 views another
	 * user's page, while 1001 is the viewer's own.
	 */
	@Before
	public void signIn() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	/**
	 * populateItems creates the child rows. It is called again wherever rows must reflect a
	 * reload.
	 */
	private static ListView list(BaseActivity home, int id) {
		ListView list = (ListView) home.findViewById(id);
		shadowOf(list).populateItems();
		return list;
	}

	/**
	 * Searches from the window's decor view, so any view in the window can be found by id.
	 */
	private static String text(BaseActivity home, int id) {
		return WeShopMyOrderViewTest.text(home.getWindow().getDecorView(), id);
	}

	@Test
	public void aUsersHomePageShowsTheHeaderPostsAndGoodsAndAPostOpensItsGoods() throws Exception {
		BaseActivity home = open(ActionDispatcher.TYPE_HOME_PAGE, "&hpUid=1002");
		assertEquals("Bob", text(home, R.id.pc_nickname));
		assertEquals("Followers 1", text(home, R.id.pc_followers));
		assertEquals("Follow TA", text(home, R.id.pc_title));
		// The viewer already follows 1002, so the button offers to unfollow.
		assertEquals("Unfollow", text(home, R.id.pc_follow));
		ListView posts = list(home, R.id.pc_posts);
		assertEquals(2, posts.getAdapter().getCount());
		assertEquals("This spring's first picking", WeShopMyOrderViewTest.text(posts.getChildAt(0), R.id.timeView));
		ListView goods = list(home, R.id.pc_products);
		// Footer views are subtracted so only goods are counted, and the first page holds 10.
		assertEquals(10, goods.getAdapter().getCount() - goods.getFooterViewsCount());
		assertEquals("Keemun black tea", WeShopMyOrderViewTest.text(goods.getChildAt(0), R.id.rightTitle));
		// Tapping a post's picture opens its goods, identified by SourceID "1".
		posts.getChildAt(0).findViewById(R.id.image).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		Intent detail = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals("1", detail.getStringExtra("SourceID"));
		// The nickname is changed on the server before the result returns, so the wait can see the
		// header reload.
		this.server.userById(1002).put("NickName", "Bobby");
		shadowOf(home).receiveResult(detail, 0, null);
		// The page reloads even for result code 0, and the new nickname appears in pc_count.
		waitFor(() -> "Followers Bobby".equals(text(home, R.id.pc_count)));
	}

	@Test
	public void aPictureRowWithoutPictureOrWordsShowsThemEmpty() throws Exception {
		// A copy of the first post with empty Content, no Images and empty Text is appended, and
		// it becomes the row at index 2.
		JSONArray posts = this.server.state.getJSONArray("Posts");
		JSONObject bare = new JSONObject(posts.getJSONObject(0).toString()).put("Content", "");
		bare.getJSONObject("ImagePost").put("Images", new JSONArray()).put("Text", "");
		posts.put(bare);
		BaseActivity home = open(ActionDispatcher.TYPE_HOME_PAGE, "&hpUid=1002");
		ListView list = list(home, R.id.pc_posts);
		// Passing the first row as convertView makes the adapter reuse a view that already held
		// words. The check therefore shows that the empty post clears them rather than keeping the
		// old text.
		View reused = list.getAdapter().getView(2, list.getChildAt(0), list);
		assertEquals("", WeShopMyOrderViewTest.text(reused, R.id.timeView));
	}

	@Test
	public void scrollingTheGoodsLoadsTheirNextPage() throws Exception {
		BaseActivity home = open(ActionDispatcher.TYPE_HOME_PAGE, "&hpUid=1002");
		ListView goods = list(home, R.id.pc_products);
		// Worked: with first visible 5, 6 visible and 11 in total, the view reaches the last
		// entry, index 10, which asks for the next page. The 10 goods plus 3 more give 13.
		shadowOf(goods).getOnScrollListener().onScroll(goods, 5, 6, 11);
		waitFor(() -> list(home, R.id.pc_products).getAdapter().getCount() - goods.getFooterViewsCount() == 13);
	}

	@Test
	public void aPageThatTheServerRefusesClosesItsDialogAndSaysWhy() throws Exception {
		BaseActivity home = open(ActionDispatcher.TYPE_HOME_PAGE, "&hpUid=1002");
		// Changing the user's id on the server makes the next page request name a user the server
		// no longer finds.
		this.server.userById(1002).put("UserID", 1009);
		ListView goods = list(home, R.id.pc_products);
		shadowOf(goods).getOnScrollListener().onScroll(goods, 5, 6, 11);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No such user", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No LoadingDialog is still showing, so the refusal also dismissed the loading dialog.
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
	}

	@Test
	public void theOwnersPageHasItsTitleAndShowsThatItHasNoGoods() throws Exception {
		// On the owner's own page the title changes, the follow button is hidden, and the empty
		// view shows because there are no goods.
		BaseActivity home = open(ActionDispatcher.TYPE_HOME_PAGE, "&hpUid=1001");
		assertEquals("My home page", text(home, R.id.pc_title));
		assertEquals(View.GONE, home.findViewById(R.id.pc_follow).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.pc_empty).getVisibility());
	}

	@Test
	public void unfollowingAndFollowingGoThroughTheServer() throws Exception {
		BaseActivity home = open(ActionDispatcher.TYPE_HOME_PAGE, "&hpUid=1002");
		home.findViewById(R.id.pc_follow).performClick();
		waitFor(() -> "Follow TA".equals(text(home, R.id.pc_follow)));
		// Unfollowing empties Follows and the header count drops to 0.
		assertEquals(0, this.server.state.getJSONArray("Follows").length());
		assertEquals("Followers 0", text(home, R.id.pc_followers));
		home.findViewById(R.id.pc_follow).performClick();
		waitFor(() -> "Unfollow".equals(text(home, R.id.pc_follow)));
		assertEquals("Followers 1", text(home, R.id.pc_followers));
		// Following again adds a record for 1002 and the count returns to 1.
		assertEquals(1002, this.server.state.getJSONArray("Follows").getJSONObject(0).getInt("FollowUID"));
	}

	@Test
	public void pullingTheHeaderPastItsMarkShowsTheOverlayAndSpringsBack() throws Exception {
		BaseActivity home = open(ActionDispatcher.TYPE_HOME_PAGE, "&hpUid=1002");
		View header = home.findViewById(R.id.pc_header);
		View content = home.findViewById(R.id.pc_content);
		long now = SystemClock.uptimeMillis();
		header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// A 300 pixel pull past the mark shows the overlay and moves the content's top margin
		// above its rest value.
		header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 310, 0));
		assertEquals(View.VISIBLE, home.findViewById(R.id.pc_overlay).getVisibility());
		// rest is the content's resting top margin: -150 dp converted to pixels.
		int rest = -DensityUtil.dipToPx(home, 150);
		assertTrue(((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin > rest);
		// Releasing hides the overlay at once, while the margin animates back to rest, hence the
		// wait.
		header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 310, 0));
		assertEquals(View.GONE, home.findViewById(R.id.pc_overlay).getVisibility());
		waitFor(() -> ((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin == rest);
		// A pull that the list takes over (cancel) springs back too.
		header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// A 100 pixel pull still moves the content. A cancel then springs it back the same way a
		// release does.
		header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 110, 0));
		assertTrue(((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin > rest);
		header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 10, 110, 0));
		waitFor(() -> ((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin == rest);
	}
}
