/*
 * Tests the chat screen between user 1001 and user 1002, opened through ActionDispatcher with a
 * ToUID parameter. chat opens it and waits until the message adapter holds the given number of
 * rows. row asks the adapter for a fresh view with no recycled one, so positions outside the
 * laid-out area can still be checked.
 */
package cn.zhui.client2639403.view;

import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.open;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopMessageHistroyListViewTest extends ServerTestBase {
	@Before
	public void signIn() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	private BaseActivity chat(int rows) throws Exception {
		BaseActivity chat = open(ActionDispatcher.TYPE_MESSAGES, "&ToUID=1002&ItemId=0");
		// The adapter can still be null on early polls, so it is checked before its count.
		waitFor(() -> list(chat).getAdapter() != null && list(chat).getAdapter().getCount() == rows);
		return chat;
	}

	private static ListView list(BaseActivity chat) {
		ListView list = (ListView) chat.findViewById(R.id.message_history_list);
		shadowOf(list).populateItems();
		return list;
	}

	private static View row(BaseActivity chat, int position) {
		ListView list = list(chat);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void theChatShowsOldestFirstWithCloseTimesLeftOutAndSendsAtTheEnd() throws Exception {
		BaseActivity chat = chat(3);
		assertEquals("Hello, do you ship to Hangzhou?", text(row(chat, 0), R.id.tv_message));
		// The first message shows no time, while the second shows its full time stamp.
		assertEquals(View.GONE, row(chat, 0).findViewById(R.id.tv_time).getVisibility());
		assertEquals("2026-12-01 09:05:00", text(row(chat, 1), R.id.tv_time));
		// Opening the chat marks the third seeded message as read on the server.
		assertEquals(true, this.server.state.getJSONArray("Messages").getJSONObject(2).getBoolean("Read"));
		EditText input = (EditText) chat.findViewById(R.id.message_input);
		input.setText("Thank you, I'll take two");
		// A sent message joins the end of the list with its time shown, clears the input and is
		// stored with ToUID 1002.
		chat.findViewById(R.id.message_send).performClick();
		waitFor(() -> list(chat).getAdapter().getCount() == 4);
		assertEquals("Thank you, I'll take two", text(row(chat, 3), R.id.tv_message));
		assertEquals(View.VISIBLE, row(chat, 3).findViewById(R.id.tv_time).getVisibility());
		assertEquals("", input.getText().toString());
		JSONObject sent = this.server.state.getJSONArray("Messages").getJSONObject(3);
		assertEquals(1002, sent.getInt("ToUID"));
		// Sending again with the now empty input shows a dialog instead.
		chat.findViewById(R.id.message_send).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please write a message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void theTopOfTheChatLoadsTheOlderPage() throws Exception {
		JSONArray messages = this.server.state.getJSONArray("Messages");
		// Nine more messages from user 1002 make 12 in all; the oldest seeded one stays first and
		// the last note added stays last.
		for (int i = 0; i < 9; i++) {
			messages.put(new JSONObject().put("FromUID", 1002).put("ToUID", 1001).put("Content", "Note " + i)
					.put("Time", "2026-12-0" + (2 + i) + " 08:00:00"));
		}
		BaseActivity chat = open(ActionDispatcher.TYPE_MESSAGES, "&ToUID=1002&ItemId=0");
		waitFor(() -> list(chat).getAdapter() != null && list(chat).getAdapter().getCount() == 12);
		assertEquals("Hello, do you ship to Hangzhou?", text(row(chat, 0), R.id.tv_message));
		assertEquals("Note 8", text(row(chat, 11), R.id.tv_message));
	}

	@Test
	public void aGoodsPictureOpensItsPreviewAndAnAvatarItsHomePage() throws Exception {
		BaseActivity chat = chat(3);
		View photo = row(chat, 1).findViewById(R.id.photo);
		assertEquals(View.VISIBLE, photo.getVisibility());
		// The goods picture opens an in-screen preview with the goods title and a detail line; its
		// close button hides it again.
		photo.performClick();
		assertEquals(View.VISIBLE, chat.findViewById(R.id.message_preview).getVisibility());
		assertEquals("Dragon Well green tea", text(chat.getWindow().getDecorView(), R.id.message_preview_title));
		assertEquals("¥88.00 · 20", text(chat.getWindow().getDecorView(), R.id.message_preview_detail));
		chat.findViewById(R.id.message_preview_close).performClick();
		assertEquals(View.GONE, chat.findViewById(R.id.message_preview).getVisibility());
		// The avatar starts the other user's home page for a result, passing hpUid as the action
		// parameter.
		row(chat, 1).findViewById(R.id.img_avatar).performClick();
		waitFor(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
		assertEquals("&hpUid=1002", shadowOf(chat).getNextStartedActivityForResult().intent.getStringExtra("ActionParam"));
	}
}
