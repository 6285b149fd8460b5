/*
 * Tests the list of latest conversations for user 1001, opened by the messages action with an
 * empty parameter, and the finish screen's contact button. A row leads into its chat; the result
 * the chat sets on back is handed to the list directly, which then reloads and hides the unread
 * badge. list re-reads and lays out the rows on every call, so waitFor conditions see fresh rows.
 */
package cn.zhui.client2639403.view;

import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.next;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.open;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopMessageLastListViewTest extends ServerTestBase {
	@Before
	public void signIn() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	private static ListView list(BaseActivity latest) {
		ListView list = (ListView) latest.findViewById(R.id.message_list);
		shadowOf(list).populateItems();
		return list;
	}

	@Test
	public void theLatestConversationOpensItsChatAndComesBackRead() throws Exception {
		BaseActivity latest = open(ActionDispatcher.TYPE_MESSAGES, "");
		// Two conversations are seeded; the adapter can be null on early polls.
		waitFor(() -> list(latest).getAdapter() != null && list(latest).getAdapter().getCount() == 2);
		View bob = list(latest).getChildAt(0);
		assertEquals("Bob", text(bob, R.id.message_last_item_title));
		assertEquals("Is the tea still in stock?", text(bob, R.id.message_last_item_content));
		assertEquals("1", text(bob, R.id.message_last_item_badge));
		assertEquals("12-01 10:30", text(bob, R.id.message_last_item_time));
		bob.performClick();
		BaseActivity chat = next(latest);
		// The row opens the chat with the same parameter the chat history tests use.
		assertEquals("&ToUID=1002&ItemId=0", chat.actionItem.actionParam);
		waitFor(() -> ((ListView) chat.findViewById(R.id.message_history_list)).getAdapter() != null);
		// Back on the chat sets result code 60235.
		chat.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals(60235, shadowOf(chat).getResultCode());
		// Results are not passed between these activities on their own, so the list is given the
		// chat's result directly.
		shadowOf(latest).receiveResult(chat.getIntent(), 60235, null);
		// After the reload the badge is invisible, which keeps its space in the row, rather than
		// gone.
		waitFor(() -> list(latest).getChildCount() == 2
				&& list(latest).getChildAt(0).findViewById(R.id.message_last_item_badge).getVisibility() == View.INVISIBLE);
	}

	@Test
	public void aNoticeWithoutASenderTakesAnEmptyRow() throws Exception {
		// A sender with user id 0 puts a notice row on top, drawn without the title view that
		// conversation rows have.
		this.server.state.getJSONArray("Users").put(new JSONObject().put("UserID", 0).put("UserName", "notice").put("NickName", "Notice"));
		this.server.state.getJSONArray("Messages").put(new JSONObject().put("FromUID", 0).put("ToUID", 1001)
				.put("Content", "Sale today").put("Time", "2026-12-02 08:00:00"));
		BaseActivity latest = open(ActionDispatcher.TYPE_MESSAGES, "");
		waitFor(() -> list(latest).getAdapter() != null && list(latest).getAdapter().getCount() == 3);
		assertEquals(null, list(latest).getChildAt(0).findViewById(R.id.message_last_item_title));
		assertEquals("Bob", text(list(latest).getChildAt(1), R.id.message_last_item_title));
	}

	@Test
	public void scrollingToTheEndLoadsMoreConversations() throws Exception {
		JSONArray users = this.server.state.getJSONArray("Users");
		// Forty more senders with one message each give 42 conversations, more than the first load
		// shows.
		for (int id = 2001; id <= 2040; id++) {
			users.put(new JSONObject().put("UserID", id).put("UserName", "u" + id).put("NickName", "User " + id));
			this.server.state.getJSONArray("Messages").put(new JSONObject().put("FromUID", id).put("ToUID", 1001)
					.put("Content", "Hi").put("Time", "2026-12-02 08:00:00"));
		}
		BaseActivity latest = open(ActionDispatcher.TYPE_MESSAGES, "");
		waitFor(() -> list(latest).getAdapter() != null && list(latest).getAdapter().getCount() == 21);
		// A page that the server refuses says why, and scrolling to the end loads again.
		this.server.state.getJSONObject("Sessions").remove("LS-a");
		// First visible 12 plus 9 visible equals the total of 21, so the listener sees the end
		// reached.
		shadowOf(list(latest)).getOnScrollListener().onScroll(list(latest), 12, 9, 21);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Please sign in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		// With the session back, the same scroll loads again; the refused page did not stop later
		// loads.
		shadowOf(list(latest)).getOnScrollListener().onScroll(list(latest), 12, 9, 21);
		waitFor(() -> list(latest).getAdapter().getCount() == 22);
		assertEquals("Bob", text(list(latest).getChildAt(20), R.id.message_last_item_title));
	}

	@Test
	public void theFinishScreenOpensTheChatWithTheSeller() throws Exception {
		ActionItem finish = new ActionItem();
		finish.type = ActionDispatcher.TYPE_FINISH;
		BaseActivity done = Robolectric.buildActivity(BaseActivity.class,
				new Intent().putExtra("ActionItem", finish).putExtra("toUID", 1002L)).setup().get();
		done.findViewById(R.id.finish_contact).performClick();
		waitFor(() -> shadowOf(done).peekNextStartedActivity() != null);
		Intent chat = shadowOf(done).getNextStartedActivity();
		assertEquals("&ToUID=1002", ((ActionItem) chat.getSerializableExtra("ActionItem")).actionParam);
		done.finish();
		// Finishing the finish screen leaves result code 1.
		assertEquals(1, shadowOf(done).getResultCode());
	}
}
