/*
 * Tests the order list screen and holds the helpers the other view tests import statically. open
 * builds a blank host activity, dispatches an action item of the given type and parameter to it
 * and returns the screen it started for a result. next builds that started screen from its intent
 * and runs it through create, start and resume. Each test signs user 1001 in before opening the
 * list, whose rows run newest order first.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopPayActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopMyOrderViewTest extends ServerTestBase {
	@Before
	public void signIn() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
	}

	static BaseActivity next(BaseActivity from) throws Exception {
		// Only starts made for a result count here; a screen started plainly would never satisfy
		// this wait.
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		// The intent is taken off the shadow's queue, so each call moves on to the next screen
		// started.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** The screen that an action of this type and parameter opens. */
	static BaseActivity open(int type, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item, null);
		return next(from);
	}

	static String text(View view, int id) {
		// A missing id gives null and fails on getText; a view that is not a TextView fails the
		// cast.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static ListView list(BaseActivity orders) {
		ListView list = (ListView) orders.findViewById(R.id.my_order_list);
		shadowOf(list).populateItems();
		return list;
	}

	@Test
	public void theFinishScreenOpensTheOrdersAndARowOpensItsOrder() throws Exception {
		ActionItem finish = new ActionItem();
		finish.type = ActionDispatcher.TYPE_FINISH;
		BaseActivity done = Robolectric.buildActivity(BaseActivity.class,
				new Intent().putExtra("ActionItem", finish)).setup().get();
		// The orders button opens the full list, where three seeded orders show.
		done.findViewById(R.id.finish_orders).performClick();
		BaseActivity orders = next(done);
		ListView list = list(orders);
		assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
		View newest = list.getChildAt(0);
		assertEquals("West Lake Tea", text(newest, R.id.my_order_name));
		assertEquals("On its way", text(newest, R.id.my_order_price));
		// A row shows a name, the order status in the field named for price, and the goods' price
		// and name.
		assertEquals("¥264.00", text(newest, R.id.component_price));
		assertEquals("Dragon Well green tea", text(newest, R.id.order_component_name));
		newest.performClick();
		Intent detail = next(orders).getIntent();
		// The newest row is order 3, and its detail keeps the list's filter value.
		assertEquals("&TID=3&FilterType=0", ((ActionItem) detail.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void anOrderWithoutGoodsTakesAnEmptyRow() throws Exception {
		JSONArray all = this.server.state.getJSONArray("Orders");
		// A copy of the first order with an empty goods array becomes order 4 and the top row,
		// drawn without the name view.
		all.put(new JSONObject(all.getJSONObject(0).toString()).put("TID", 4).put("Items", new JSONArray()));
		BaseActivity orders = open(232, "&FilterType=0");
		ListView list = list(orders);
		assertEquals(null, list.getChildAt(0).findViewById(R.id.my_order_name));
		assertEquals("West Lake Tea", text(list.getChildAt(1), R.id.my_order_name));
	}

	@Test
	public void closingAnOrderInTheListShowsTheListAgainInPlace() throws Exception {
		BaseActivity orders = open(232, "&FilterType=3");
		View unpaid = list(orders).getChildAt(0);
		assertEquals("Close the order", text(unpaid, R.id.order_item_fun_two));
		unpaid.findViewById(R.id.order_item_fun_two).performClick();
		// Confirming the dialog closes the order on the server; the list under FilterType 3 is
		// left with only its footers.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> list(orders).getAdapter().getCount() == list(orders).getFooterViewsCount());
		assertTrue(this.server.state.getJSONArray("Orders").getJSONObject(0).getBoolean("Closed"));
		assertEquals(View.VISIBLE, orders.findViewById(R.id.my_order_hint).getVisibility());
		// The empty list shows the hint for this filter while the screen stays open.
		assertEquals(orders.getString(R.string.order_hint3), text(orders.getWindow().getDecorView(), R.id.my_order_hint));
		assertTrue(!orders.isFinishing());
	}

	@Test
	public void payingFromARowGoesToPayAndAPaymentReloadsTheList() throws Exception {
		BaseActivity orders = open(232, "&FilterType=0");
		// Row 2 is the oldest order, TID 1, whose first button leads to payment.
		list(orders).getChildAt(2).findViewById(R.id.order_item_fun_one).performClick();
		waitFor(() -> shadowOf(orders).peekNextStartedActivityForResult() != null);
		Intent pay = shadowOf(orders).getNextStartedActivityForResult().intent;
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1, pay.getLongExtra("TID", 0));
		this.server.state.getJSONArray("Orders").getJSONObject(0).put("Paid", true);
		// The pay screen's result is handed over directly; with order 1 now paid on the server,
		// the reload changes that row's status.
		shadowOf(orders).receiveResult(pay, 60235, null);
		waitFor(() -> list(orders).getChildCount() == 4
				&& "Waiting to be shipped".equals(text(list(orders).getChildAt(2), R.id.my_order_price)));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() throws Exception {
		JSONArray all = this.server.state.getJSONArray("Orders");
		for (int tid = 4; tid <= 25; tid++) {
			// Copies of the first order as TIDs 4 to 25 add 22, making 25 orders, of which the
			// first page shows 20.
			all.put(new JSONObject(all.getJSONObject(0).toString()).put("TID", tid));
		}
		BaseActivity orders = open(232, "&FilterType=0");
		ListView list = list(orders);
		assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
		// First visible 12 plus 9 visible reaches the given total of 21, which loads the next
		// page.
		shadowOf(list).getOnScrollListener().onScroll(list, 12, 9, 21);
		waitFor(() -> list(orders).getAdapter().getCount() - list.getFooterViewsCount() == 25);
		// The last row is the oldest order, TID 1, still unpaid.
		assertEquals("Waiting for payment", text(list(orders).getChildAt(24), R.id.my_order_price));
	}

	@Test
	public void aPaidOrderRemindsTheSeller() throws Exception {
		BaseActivity orders = open(232, "&FilterType=4");
		list(orders).getChildAt(0).findViewById(R.id.order_item_fun_one).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowLooper.idleMainLooper();
		assertEquals("The seller is reminded to ship order 2",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Order 2 sits at index 1 of the server's orders and now counts one reminder.
		assertEquals(1, this.server.state.getJSONArray("Orders").getJSONObject(1).getInt("Reminders"));
	}
}
