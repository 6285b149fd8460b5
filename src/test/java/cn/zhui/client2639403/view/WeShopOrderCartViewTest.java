/*
 * Tests the order cart reached from the shopping cart's checkout. checkout signs user 1001 in,
 * opens the cart from an action item stored in the server state, checks every entry and checks
 * out. It returns both the cart and the order cart built from the checkout intent, which it also
 * keeps in toOrder so the cart can later be given the order cart's result. opened waits for, and
 * takes, the next screen started for a result.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopPayActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopOrderCartViewTest extends ServerTestBase {
	private static ShadowActivity.IntentForResult opened(BaseActivity from) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		return shadowOf(from).getNextStartedActivityForResult();
	}

	/**
	 * Set by checkout so a test can hand the order cart's result back to the cart.
	 */
	private Intent toOrder;

	/** The cart with every entry checked, and the order cart that its checkout opened. */
	private BaseActivity[] checkout() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(home, new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("571")
				.toString())), null);
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, opened(home).intent).setup().get();
		waitFor(() -> ((ListView) cart.findViewById(R.id.cart_view)).getAdapter() != null);
		cart.findViewById(R.id.cart_select_all).performClick();
		// A value no count can take, so the wait below only passes once the order cart's fresh
		// count of 3 arrives.
		MyApplication.cartCount = -1;
		cart.findViewById(R.id.cart_checkout).performClick();
		ShadowActivity.IntentForResult order = opened(cart);
		// The order cart also counts the cart again; that ends before the test goes on.
		waitFor(() -> MyApplication.cartCount == 3);
		assertEquals(60123, order.requestCode);
		this.toOrder = order.intent;
		return new BaseActivity[] { cart, Robolectric.buildActivity(BaseActivity.class, order.intent).setup().get() };
	}

	private static String text(BaseActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void theCheckedEntriesBecomeOrdersWithTheReceiverTheShippingAndTheComments() throws Exception {
		BaseActivity[] screens = checkout();
		BaseActivity cart = screens[0], order = screens[1];
		// The default receiver's address shows on the order cart.
		assertEquals("Zhejiang Hangzhou Xihu 1 Longjing Road", text(order, R.id.order_cart_phone));
		// Both shops' goods are under 200.00: each pays 10.00 shipping, in the total at once and in its order.
		waitFor(() -> "Total: ¥395.00".equals(text(order, R.id.order_cart_total)));

		// Choosing a receiver from the list leaves the total at 395.00, that is 375.00 of goods
		// plus two shipping fees of 10.00.
		order.findViewById(R.id.order_cart_receiver).performClick();
		ShadowActivity.IntentForResult toList = opened(order);
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, toList.intent).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.receiverList);
		// Selecting the first receiver sets the list's result, which is handed to the order cart
		// directly.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.receiver_select).performClick();
		shadowOf(order).receiveResult(toList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		waitFor(() -> "Total: ¥395.00".equals(text(order, R.id.order_cart_total)));

		ListView goods = (ListView) order.findViewById(R.id.order_cart_list);
		View row = goods.getAdapter().getView(1, null, goods);
		((EditText) row.findViewById(R.id.quantityEdit)).setText("Wrap it & thanks");
		// The row, recycled for the other shop's goods, takes the comment for those alone.
		((EditText) goods.getAdapter().getView(3, row, goods).findViewById(R.id.quantityEdit)).setText("Ring first");
		// Submitting makes one order per shop, 4 and 5 after the three seeded ones, and starts
		// payment for both.
		order.findViewById(R.id.order_cart_submit).performClick();
		ShadowActivity.IntentForResult pay = opened(order);
		assertEquals(WeShopPayActivity.class.getName(), pay.intent.getComponent().getClassName());
		assertEquals("4,5", pay.intent.getStringExtra("TIDs"));
		// The order cart sets result 10009, which the cart receives below.
		assertEquals(10009, shadowOf(order).getResultCode());
		JSONArray orders = this.server.state.getJSONArray("Orders");
		assertEquals("Wrap it & thanks", orders.getJSONObject(3).getJSONArray("Items").getJSONObject(0).getString("Comment"));
		assertEquals("Ring first", orders.getJSONObject(4).getJSONArray("Items").getJSONObject(0).getString("Comment"));
		assertEquals("10.00", orders.getJSONObject(3).getString("Shipping"));
		assertEquals("10.00", orders.getJSONObject(4).getString("Shipping"));
		// The checked entries are gone from the server cart.
		assertEquals(0, this.server.state.getJSONArray("Cart").length());
		// With that result the cart reloads and, now empty, shows its empty view.
		shadowOf(cart).receiveResult(this.toOrder, 10009, shadowOf(order).getResultIntent());
		waitFor(() -> cart.findViewById(R.id.cart_empty).getVisibility() == android.view.View.VISIBLE);
	}

	@Test
	public void withNoReceiverTheSubmitAsksForOneAndTheReceiverRowAddsTheFirst() throws Exception {
		// Emptying the receivers leaves the order cart with no address.
		this.server.state.put("Receivers", new JSONArray());
		BaseActivity order = checkout()[1];
		// Without a receiver, submitting only shows a dialog; the order count below stays at the
		// three seeded orders.
		order.findViewById(R.id.order_cart_submit).performClick();
		assertEquals("请填写收货地址！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		order.findViewById(R.id.order_cart_receiver).performClick();
		Intent add = opened(order).intent;
		// With none saved, the receiver row opens an action of type 211 flagged IsFirst instead of
		// the receiver list.
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
		assertTrue(add.getBooleanExtra("IsFirst", false));
		assertEquals(3, this.server.state.getJSONArray("Orders").length());
	}
}
