/*
 * Drives the buy-now order screen end to end. buyNow signs in, dispatches action item 565 from the
 * server state to reach the goods detail screen, waits for its loads, presses buy and builds the
 * screen that starts. The tests check the goods, address and total shown, change the quantity
 * through its dialog, and submit. They then verify both the payment intent and the order the
 * server stored. next turns each started-for-result intent into a live activity.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopPayActivity;
import cn.zhui.client2639403.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopOrderSubmitViewTest extends ServerTestBase {
	/** The buy-now order screen that the detail page's buy button opens. */
	private BaseActivity buyNow() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		// The action item is rebuilt from its JSON in the server state, so the dispatch follows
		// the same path as a tapped item.
		ActionItem item = new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("565").toString()));
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item, null);
		BaseActivity detail = next(from);
		// The page's own loads end before the test goes on.
		waitFor(() -> "3".equals(text(detail, R.id.detailCartCount)));
		detail.findViewById(R.id.detailBuy).performClick();
		return next(detail);
	}

	/**
	 * The start comes from a background reply, hence the wait. The intent is then built into a
	 * fresh BaseActivity, which is how the started screens are created in this file.
	 */
	private static BaseActivity next(BaseActivity from) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static String text(BaseActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void buyingNowRepricesTheQuantityPlacesTheOrderAndGoesToPay() throws Exception {
		BaseActivity order = buyNow();
		assertEquals("Dragon Well green tea", text(order, R.id.order_goods));
		assertEquals("Alice Wang Zhejiang Hangzhou Xihu 1 Longjing Road", text(order, R.id.order_address));
		// One at 88.00 pays 10.00 shipping; three (264.00) ship free.
		assertEquals("Total: ¥98.00", text(order, R.id.order_total));

		// Tapping the quantity opens a dialog held by the submit view, which is reached through
		// its static accessor on the content layout's first child.
		order.findViewById(R.id.order_quantity).performClick();
		Dialog dialog = WeShopOrderSubmitView.getQuantityDialog((WeShopOrderSubmitView) order.contentLayout.getChildAt(0));
		((MyRange) dialog.findViewById(R.id.order_quantity_product_count)).setCount(3);
		dialog.findViewById(R.id.order_quantity_order_submit_btn).performClick();
		waitFor(() -> "3".equals(text(order, R.id.order_quantity)));
		// Worked: 3 × 88.00 = 264.00, and that total ships free, so no shipping is added.
		assertEquals("Total: ¥264.00", text(order, R.id.order_total));

		((EditText) order.findViewById(R.id.order_comment)).setText("Gift wrap, please");
		order.findViewById(R.id.order_submit).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
		Intent pay = shadowOf(order).getNextStartedActivityForResult().intent;
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// Three orders exist beforehand, so the new one gets TID 4 and sits at index 3 in Orders.
		// The payment is addressed to user 1002.
		assertEquals(4, pay.getLongExtra("TID", 0));
		assertEquals(1002, pay.getLongExtra("toUID", 0));
		JSONObject placed = this.server.state.getJSONArray("Orders").getJSONObject(3);
		assertEquals(3, placed.getJSONArray("Items").getJSONObject(0).getInt("Count"));
		assertEquals("Gift wrap, please", placed.getString("Comment"));
		// Shipping is stored as "0.00", matching the free-shipping total shown above.
		assertEquals("0.00", placed.getString("Shipping"));
	}

	@Test
	public void withNoReceiverTheOrderAsksForOne() throws Exception {
		// Clearing IsDefault on the first receiver leaves the order screen with no address to
		// preselect.
		this.server.state.getJSONArray("Receivers").getJSONObject(0).put("IsDefault", false);
		BaseActivity order = buyNow();
		assertEquals(order.getString(R.string.order_no_address), text(order, R.id.order_address));
		order.findViewById(R.id.order_submit).performClick();
		// The prompt is checked right after the click with no wait, so it appears before any
		// request. Orders still holding 3 entries confirms nothing was placed.
		assertEquals("请填写收货地址！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(3, this.server.state.getJSONArray("Orders").length());
	}
}
