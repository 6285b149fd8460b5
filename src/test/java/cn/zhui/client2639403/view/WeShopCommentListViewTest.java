/*
 * Tests the comments and reviews list, opened with WeShopMyOrderViewTest's open helper from a
 * dispatcher type and a parameter string, against the server's ItemComments array. Each test signs
 * in as user 1001, waits for an exact row count, then acts on the child views that list populates.
 * It checks both the screen and the stored comments. notes appends extra comments on the server so
 * paging and rows out of sight can be tested. Replies, paging, likes, avatars and deleting own
 * comments are covered, including refusals that the server reports.
 */
package cn.zhui.client2639403.view;

import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.open;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopCommentListViewTest extends ServerTestBase {
	@Before
	public void signIn() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	private static ListView list(BaseActivity comments) {
		ListView list = (ListView) comments.findViewById(R.id.comment_list);
		// populateItems makes the shadow list build its children from the adapter, so getChildAt
		// returns rows without a layout pass; it runs on every call so the children follow the
		// latest data.
		shadowOf(list).populateItems();
		return list;
	}

	private static BaseActivity comments(int type, String param, int rows) throws Exception {
		BaseActivity comments = open(type, param);
		// The list loads after the screen opens, so the helper waits until the adapter exists and
		// holds exactly rows entries.
		waitFor(() -> list(comments).getAdapter() != null && list(comments).getAdapter().getCount() == rows);
		return comments;
	}

	/** Adds Bob's notes on the goods, each newer than the last, and gives all comments. */
	private JSONArray notes(int itemId, int count) throws Exception {
		JSONArray all = this.server.state.getJSONArray("ItemComments");
		for (int i = 0; i < count; i++) {
			// Each new id is the current length plus one; with the two comments the server starts
			// with, the first note gets id 3.
			all.put(new JSONObject().put("CommentID", all.length() + 1).put("ItemID", itemId).put("UserID", 1002).put("NickName", "Bob")
					.put("Content", "Note " + i).put("Time", "today"));
		}
		return all;
	}

	@Test
	public void aReplyGoesToTheServerAndShowsAtTheTopAndAnAvatarOpensItsHomePage() throws Exception {
		// Tapping the reply icon fills the input with an at-prefix naming the comment's author.
		BaseActivity comments = comments(ActionDispatcher.TYPE_COMMENTS, "&ItemID=1", 1);
		View bob = list(comments).getChildAt(0);
		assertEquals("Fresh and sweet", text(bob, R.id.contentView));
		bob.findViewById(R.id.replyIcon).performClick();
		EditText input = (EditText) comments.findViewById(R.id.comment_input);
		assertEquals("@Bob:", input.getText().toString());
		input.append(" so it is");
		comments.findViewById(R.id.comment_send).performClick();
		// The reply is stored with ReplyCID 1, the replied comment's id, shows as the new row 0,
		// and clears the input.
		waitFor(() -> list(comments).getAdapter().getCount() == 2);
		assertEquals("@Bob: so it is", text(list(comments).getChildAt(0), R.id.contentView));
		assertEquals("", input.getText().toString());
		JSONArray all = this.server.state.getJSONArray("ItemComments");
		assertEquals(1, all.getJSONObject(all.length() - 1).getInt("ReplyCID"));
		// The original comment has moved to row 1, and its avatar starts the author's home page
		// with the parameter &hpUid=1002.
		list(comments).getChildAt(1).findViewById(R.id.avatarView).performClick();
		waitFor(() -> shadowOf(comments).peekNextStartedActivityForResult() != null);
		assertEquals("&hpUid=1002", shadowOf(comments).getNextStartedActivityForResult().intent.getStringExtra("ActionParam"));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() throws Exception {
		JSONArray all = notes(1, 44);
		BaseActivity comments = comments(ActionDispatcher.TYPE_COMMENTS, "&ItemID=1", 20);
		ListView list = (ListView) comments.findViewById(R.id.comment_list);
		// First 12 plus 8 visible reaches the total of 20, the last row, which asks for the next
		// page of 20.
		shadowOf(list).getOnScrollListener().onScroll(list, 12, 8, 20);
		waitFor(() -> list.getAdapter().getCount() == 40);
		// A reply started before the next page comes goes to its comment.
		list.getAdapter().getView(0, null, list).findViewById(R.id.replyIcon).performClick();
		// 32 + 8 = 40 reaches the end again. The last page brings only 5, for 45: the seeded
		// comment plus 44 notes, with the oldest last.
		shadowOf(list).getOnScrollListener().onScroll(list, 32, 8, 40);
		waitFor(() -> list(comments).getAdapter().getCount() == 45);
		assertEquals("Fresh and sweet", text(list(comments).getChildAt(44), R.id.contentView));
		comments.findViewById(R.id.comment_send).performClick();
		// The reply sent after the page load still targets row 0's comment, the newest note with
		// id 46. The 47 entries are the 2 seeded comments, the 44 notes and this reply.
		waitFor(() -> all.length() == 47);
		assertEquals(46, all.getJSONObject(46).getInt("ReplyCID"));
	}

	@Test
	public void aReviewIsLikedOnceAndItsAvatarStays() throws Exception {
		BaseActivity reviews = comments(ActionDispatcher.TYPE_REVIEWS, "&ItemID=3", 1);
		// Reviews have no input bar, so they cannot be answered from this screen.
		assertEquals(View.GONE, reviews.findViewById(R.id.comment_input_bar).getVisibility());
		View alice = list(reviews).getChildAt(0);
		assertEquals("Likes 1", text(alice, R.id.likeCountView));
		// With no network the like waits for none.
		ConnectivityManager network = (ConnectivityManager) reviews.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		alice.findViewById(R.id.extraLayout).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The network is restored before the like that should reach the server.
		shadowOf(network).setActiveNetworkInfo(connected);
		assertEquals(View.VISIBLE, alice.findViewById(R.id.levelIcon).getVisibility());
		alice.findViewById(R.id.extraLayout).performClick();
		// The server accepts this user's first like, raising the count from 1 to 2. It refuses a
		// second like with its own message and the count stays 2.
		waitFor(() -> "Thanks for your like".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Likes 2", text(list(reviews).getChildAt(0), R.id.likeCountView));
		list(reviews).getChildAt(0).findViewById(R.id.extraLayout).performClick();
		waitFor(() -> "You like this review already".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Likes 2", text(list(reviews).getChildAt(0), R.id.likeCountView));
		list(reviews).getChildAt(0).findViewById(R.id.avatarView).performClick();
		// In reviews the avatar starts nothing.
		assertNull(shadowOf(reviews).peekNextStartedActivityForResult());
		JSONArray all = this.server.state.getJSONArray("ItemComments");
		all.put(new JSONObject().put("CommentID", all.length() + 1).put("ItemID", 3).put("UserID", 1002).put("NickName", "Bob")
				.put("Content", "Rings like a bell").put("Time", "now").put("Review", true));
		// A review is added on the server, and a result with request code 60234 is delivered; the
		// list reloads and shows the new review first.
		shadowOf(reviews).callOnActivityResult(60234, 0, null);
		waitFor(() -> list(reviews).getAdapter().getCount() == 2);
		assertEquals("Rings like a bell", text(list(reviews).getChildAt(0), R.id.contentView));
	}

	@Test
	public void ownCommentsFadeOutWhenDeleted() throws Exception {
		BaseActivity comments = comments(ActionDispatcher.TYPE_COMMENTS, "&ItemID=3", 1);
		View mine = list(comments).getChildAt(0);
		// replyView on one's own comment deletes it. The row fades out before it leaves the list,
		// so each poll advances the main looper 600 ms to let the fade finish.
		mine.findViewById(R.id.replyView).performClick();
		waitFor(() -> {
			ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
			return list(comments).getAdapter().getCount() == 0;
		});
		// The server marks the comment Deleted instead of dropping it from the array; entry 1 is
		// the comment on item 3.
		assertTrue(this.server.state.getJSONArray("ItemComments").getJSONObject(1).getBoolean("Deleted"));
	}

	@Test
	public void anOwnCommentOutOfSightIsRemovedAtOnce() throws Exception {
		notes(3, 12);
		BaseActivity comments = comments(ActionDispatcher.TYPE_COMMENTS, "&ItemID=3", 13);
		ListView list = list(comments);
		// Row 12 of 13 is out of sight, so it goes at once: no looper advance is needed for the
		// count to drop to 12.
		list.getAdapter().getView(12, null, list).findViewById(R.id.replyView).performClick();
		waitFor(() -> list(comments).getAdapter().getCount() == 12);
	}

	@Test
	public void deletingAnotherUsersCommentIsRefusedWithTheServersWord() throws Exception {
		// The comment is shown as the user's own when loaded, then its owner is changed on the
		// server. The delete offered on the screen is therefore refused, the alert shows the
		// server's message and the row stays.
		this.server.state.getJSONArray("ItemComments").getJSONObject(0).put("UserID", 1001);
		BaseActivity comments = comments(ActionDispatcher.TYPE_COMMENTS, "&ItemID=1", 1);
		this.server.state.getJSONArray("ItemComments").getJSONObject(0).put("UserID", 1002);
		list(comments).getChildAt(0).findViewById(R.id.replyView).performClick();
		waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("You can only delete your own comments",
				shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(1, list(comments).getAdapter().getCount());
	}
}
