/*
 * Exercises the order detail screen against the test server's shared JSON state. Each test signs
 * user 1001 in, opens the screen through the helper borrowed from WeShopMyOrderViewTest, and reads
 * its list rows. It then acts on the screen and checks both the UI and the server state the action
 * changed. Every asynchronous step is awaited with waitFor, which runs the main looper until the
 * condition holds.
 */
package cn.zhui.client2639403.view;

import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.open;
import static cn.zhui.client2639403.view.WeShopMyOrderViewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopOrderDetailPageTest extends ServerTestBase {
	/**
	 * JUnit runs the base class's startServer first, and it resets loginStr to empty. The session
	 * key must therefore be registered on the server and set in UrlConfig here, before any screen
	 * opens.
	 */
	@Before
	public void signIn() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	/**
	 * A Robolectric ListView has no child views until populateItems lays them out, so getChildAt
	 * would return null without it. Position 0 is the goods row and position 1 the summary row in
	 * these orders.
	 */
	private static View row(BaseActivity detail, int position) {
		ListView list = (ListView) detail.findViewById(R.id.order_detail_list);
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	@Test
	public void anUnpaidOrderShowsItsGoodsAndSummaryAndItsCloseReturnsChanged() throws Exception {
		BaseActivity detail = open(234, "&TID=1");
		View goods = row(detail, 0);
		assertEquals("Celadon tea cup", text(goods, R.id.order_component_name));
		assertEquals("35.00", text(goods, R.id.component_price));
		// The first action slot of a goods row stays hidden for an unpaid order.
		assertEquals(View.GONE, goods.findViewById(R.id.order_item_fun_one).getVisibility());
		View summary = row(detail, 1);
		assertEquals("Alice", text(summary, R.id.order_buyer_name));
		assertEquals("¥70.00", text(summary, R.id.order_highlight_text));
		assertEquals("Waiting for payment", text(summary, R.id.order_status_text));
		LinearLayout buttons = (LinearLayout) detail.findViewById(R.id.order_detail_actions);
		// Two action buttons are expected, and the second one closes this order.
		assertEquals(2, buttons.getChildCount());
		buttons.getChildAt(1).performClick();
		// Closing goes through the server and the screen finishes only after the reply, so the
		// wait must come before checking the result code and the Orders entry.
		waitFor(() -> detail.isFinishing());
		assertEquals(60235, shadowOf(detail).getResultCode());
		assertTrue(this.server.state.getJSONArray("Orders").getJSONObject(0).getBoolean("Closed"));
	}

	@Test
	public void aGoodsRowOpensItsGoodsAndAnOrderThatAScreenChangedLoadsAgain() throws Exception {
		BaseActivity detail = open(234, "&TID=1");
		row(detail, 0).performClick();
		// The goods row starts its screen for a result, so the intent is taken from the
		// started-for-result queue. SourceID "3" ties that intent to the goods in this order.
		waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
		Intent goods = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertTrue(goods.hasExtra("WeShopItemInfo"));
		assertEquals("3", goods.getStringExtra("SourceID"));
		// The order is marked paid on the server before the result is handed back, so the reload
		// shows up as a change in the status text.
		this.server.state.getJSONArray("Orders").getJSONObject(0).put("Paid", true);
		shadowOf(detail).receiveResult(goods, 60235, null);
		// row populates the list again on each poll because the reload rebuilds it.
		waitFor(() -> "Waiting to be shipped".equals(text(row(detail, 1), R.id.order_status_text)));
	}

	@Test
	public void theServerRefusesClosingAPaidOrderAndTrackingAnUnshippedOne() throws Exception {
		// TID=2 is an order that is paid but not shipped, so the server refuses both actions
		// below.
		BaseActivity paid = open(234, "&TID=2");
		unnamed.ActionItem close = new unnamed.ActionItem();
		close.type = unnamed.ActionDispatcher.TYPE_ORDER_CLOSE;
		close.actionParam = "&TID=2";
		// The close action is dispatched directly, without a button. The refusal comes back as an
		// alert dialog and the screen stays open.
		unnamed.ActionDispatcher.dispatch(paid, close, null);
		waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Only an unpaid order can be closed",
				shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(!paid.isFinishing());
		// Resetting clears the latest dialog, so the next wait can see only the tracking refusal.
		org.robolectric.shadows.ShadowAlertDialog.reset();
		// The same item is reused with only its type changed, so the tracking request carries the
		// same TID=2 parameter.
		close.type = unnamed.ActionDispatcher.TYPE_LOGISTICS;
		unnamed.ActionDispatcher.dispatch(paid, close, null);
		waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("This order is not shipped yet",
				shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A refused tracking request starts no screen.
		assertEquals(null, shadowOf(paid).peekNextStartedActivityForResult());
	}
}
