/*
 * Tests the goods detail screen opened from action items in the server state: item 565 for goods
 * on sale and 566 for goods the server reports gone. open maps the session to user 1001 every time
 * but sends it only when signedIn is true. It dispatches the item from a blank activity and opens
 * the intent that was started. The tests check the price, the MyRange quantity limit, tab
 * switching, the pictures, share and contact screens, the favourite toggle against the server's
 * Favourites array, and comments posted to ItemComments.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopDetailPageViewTest extends ServerTestBase {
	private BaseActivity open(int id, boolean signedIn) throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = signedIn ? "LS-a" : "";
		// "" + id turns the number into the JSON key the ActionItems object uses.
		ActionItem item = new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item, null);
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static String text(BaseActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private JSONArray favourites() throws Exception {
		return this.server.state.getJSONArray("Favourites");
	}

	@Test
	public void detailShowsTheItemQuantitySetsTheTotalAndTabsSwitch() throws Exception {
		BaseActivity activity = open(565, true);
		assertEquals("Dragon Well green tea", text(activity, R.id.detailTitle));
		assertEquals("¥88.00", text(activity, R.id.detailPrice));
		// The cart count comes from the server after the screen opens, hence the wait.
		waitFor(() -> "3".equals(text(activity, R.id.detailCartCount)));
		((MyRange) activity.findViewById(R.id.detailQuantity)).setCount(2);
		// 2 × ¥88.00 = ¥176.00.
		assertEquals("¥176.00", text(activity, R.id.detailTotal));
		((MyRange) activity.findViewById(R.id.detailQuantity)).setCount(50);
		// 50 is over the limit and shows as 20. A twelve-digit entry, too big for an int, is also
		// held at 20.
		assertEquals("20", MyRange.getQuantityEdit((MyRange) activity.findViewById(R.id.detailQuantity)).getText().toString());
		MyRange.getQuantityEdit((MyRange) activity.findViewById(R.id.detailQuantity)).setText("123456789012");
		assertEquals("20", MyRange.getQuantityEdit((MyRange) activity.findViewById(R.id.detailQuantity)).getText().toString());
		activity.findViewById(R.id.detailTabShop).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.detailShopPanel).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.detailCommentsPanel).getVisibility());
		activity.findViewById(R.id.detailPictures).performClick();
		Intent pictures = shadowOf(activity).getNextStartedActivityForResult().intent;
		BaseActivity gallery = Robolectric.buildActivity(BaseActivity.class, pictures).setup().get();
		assertEquals(200002, gallery.actionItem.type);
		// Share and pictures start their screens at once, so no wait is needed before getNext.
		activity.findViewById(R.id.detailShare).performClick();
		Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("Dragon Well green tea", share.getStringExtra("Title"));
		activity.findViewById(R.id.detailContact).performClick();
		// Contact starts a message ActionItem whose parameter names user 1002 and item 1, and the
		// test waits for it to start.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent chat = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ActionDispatcher.TYPE_MESSAGES, ((ActionItem) chat.getSerializableExtra("ActionItem")).type);
		assertEquals("&ToUID=1002&ItemId=1", ((ActionItem) chat.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void favouriteTogglesTheStarAndTheServerKeepsIt() throws Exception {
		BaseActivity activity = open(565, true);
		View star = activity.findViewById(R.id.detailFavorite);
		// Starring adds a fourth Favourites entry for user 1001 and item 1, and the view's
		// favourite adapter goes from 1 to 2 entries. Starring again removes both.
		star.performClick();
		waitFor(() -> favourites().length() == 4);
		JSONObject added = favourites().getJSONObject(3);
		assertEquals(1001, added.getInt("UserID"));
		assertEquals(1, added.getInt("ItemID"));
		waitFor(() -> WeShopDetailPageView.getFavoriteAdapter((WeShopDetailPageView) activity.contentLayout.getChildAt(0)).getCount() == 2);
		star.performClick();
		waitFor(() -> favourites().length() == 3);
		waitFor(() -> WeShopDetailPageView.getFavoriteAdapter((WeShopDetailPageView) activity.contentLayout.getChildAt(0)).getCount() == 1);
	}

	@Test
	public void commentAndReplyPostClearTheInputAndShowAtTheTop() throws Exception {
		BaseActivity activity = open(565, true);
		EditText input = (EditText) activity.findViewById(R.id.detailCommentInput);
		input.setText("Lovely tea");
		// Posting stores the text as the third ItemComments entry, clears the input and puts the
		// comment at row 0.
		activity.findViewById(R.id.detailSend).performClick();
		ListView comments = (ListView) activity.findViewById(R.id.detailComments);
		waitFor(() -> input.getText().length() == 0);
		assertEquals("Lovely tea", this.server.state.getJSONArray("ItemComments").getJSONObject(2).getString("Content"));
		View first = comments.getAdapter().getView(0, null, comments);
		assertEquals("Lovely tea", ((TextView) first.findViewById(R.id.itemComment)).getText().toString());

		// Row 1 is an existing comment; tapping it starts a reply with an at-prefix, and the reply
		// is stored fourth with ReplyCID 1.
		comments.getAdapter().getView(1, null, comments).performClick();
		assertEquals("@Bob:", input.getText().toString());
		input.append(" thanks");
		activity.findViewById(R.id.detailSend).performClick();
		waitFor(() -> this.server.state.getJSONArray("ItemComments").length() == 4);
		assertEquals(1, this.server.state.getJSONArray("ItemComments").getJSONObject(3).getInt("ReplyCID"));
	}

	@Test
	public void signedOutCommentAsksToSignInAndAGoneItemShowsItsMessage() throws Exception {
		BaseActivity activity = open(565, false);
		// Signed out, send shows the not-logged-in alert on the device, and the server keeps its 2
		// comments.
		activity.findViewById(R.id.detailSend).performClick();
		assertEquals(activity.getString(R.string.no_register_code_and_no_login_errror),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(2, this.server.state.getJSONArray("ItemComments").length());

		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The server refuses item 566. The wait re-reads the latest alert on each poll, because
		// the alert appears only after the reply.
		ActionDispatcher.dispatch(from, new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems")
				.getJSONObject("566").toString())), null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "This item is no longer sold".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}
}
