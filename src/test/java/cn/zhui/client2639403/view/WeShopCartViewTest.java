/*
 * Tests the shopping cart reached through action item 571 against the server's Cart array.
 * openTheCart signs in as user 1001, dispatches the item from a blank activity, opens the started
 * intent as the cart and waits for the list adapter, so every test starts with the cart loaded.
 * Rows are read through fresh adapter views. The total and the select-all flag come from the
 * screen and from WeShopCartView's accessors, and saved quantities and deletions are checked in
 * the server state.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopCartViewTest extends ServerTestBase {
	private BaseActivity cart;

	@Before
	public void openTheCart() throws Exception {
		this.server.state.getJSONObject("Sessions").put("LS-a", 1001);
		UrlConfig.loginStr = "LS-a";
		ActionItem item = new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("571").toString()));
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(home, item, null);
		waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		this.cart = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
		// The cart loads after setup returns, so the adapter may still be null without this wait.
		waitFor(() -> list().getAdapter() != null);
	}

	private ListView list() {
		return (ListView) this.cart.findViewById(R.id.cart_view);
	}

	private View row(int position, int id) {
		return list().getAdapter().getView(position, null, list()).findViewById(id);
	}

	private String total() {
		return ((TextView) this.cart.findViewById(R.id.cart_total)).getText().toString();
	}

	private int count(int index) throws Exception {
		return this.server.state.getJSONArray("Cart").getJSONObject(index).getInt("Count");
	}

	/** Opens the quantity dialog of a row and enters a quantity. */
	private Dialog enterQuantity(int position, String quantity) {
		View count = row(position, R.id.wesale_rang_layout_count);
		// A down event is dispatched before the click, as on a real tap. The dialog is then
		// reached through WeShopCartView's accessor on the content layout's first child.
		count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		count.performClick();
		Dialog dialog = WeShopCartView.getQuantityDialog((WeShopCartView) this.cart.contentLayout.getChildAt(0));
		MyRange.getQuantityEdit((MyRange) dialog.findViewById(R.id.mr_weshop_cart_quantity_dialog_range)).setText(quantity);
		return dialog;
	}

	@Test
	public void checkingGoodsAndShopsSetsTheTotalAndTheSelectAllMark() throws Exception {
		// Four rows, with shop headers at 0 and 2 and goods at 1 and 3.
		assertEquals(4, list().getAdapter().getCount());
		assertEquals("West Lake Tea", ((TextView) row(0, R.id.tv_group_name)).getText().toString());
		assertEquals("Dragon Well green tea", ((TextView) row(1, R.id.tv_cart_name)).getText().toString());
		assertEquals("2", ((TextView) row(1, R.id.wesale_rang_layout_count)).getText().toString());
		// Checking the goods at quantity 2 gives 2 × 88.00 = 176.00; the second goods is
		// unchecked, so select-all stays off.
		row(1, R.id.ll_weshop_cart_item).performClick();
		assertEquals("176.00", total());
		assertEquals(false, WeShopCartView.isAllSelected((WeShopCartView) this.cart.contentLayout.getChildAt(0)));
		// Checking the second shop's header checks its goods too, adding 199.00 for 375.00, and
		// with every goods checked select-all turns on.
		row(2, R.id.iv_cart_isgroup).performClick();
		assertEquals("375.00", total());
		assertEquals(true, WeShopCartView.isAllSelected((WeShopCartView) this.cart.contentLayout.getChildAt(0)));
		// Unchecking the first goods leaves only the second shop's 199.00.
		row(1, R.id.ll_weshop_cart_item).performClick();
		assertEquals("199.00", total());
		// A row that showed goods without a spec shows the next goods' spec.
		View reused = list().getAdapter().getView(3, list().getAdapter().getView(1, null, list()), list());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_cart_size).getVisibility());
	}

	@Test
	public void theQuantityDialogSavesANewQuantityAndRefusesNone() throws Exception {
		row(1, R.id.ll_weshop_cart_item).performClick();
		// A quantity of 0 is refused on the device with a toast, and the server keeps 2.
		enterQuantity(1, "0").findViewById(R.id.btn_weshop_cart_quantity_dialog_confirm).performClick();
		assertEquals("购买数量必须大于0", ShadowToast.getTextOfLatestToast());
		assertEquals(2, count(0));

		// 3 is saved on the server, and once the reply arrives the total becomes 3 × 88.00 =
		// 264.00 and the row shows 3.
		enterQuantity(1, "3").findViewById(R.id.btn_weshop_cart_quantity_dialog_confirm).performClick();
		waitFor(() -> "264.00".equals(total()));
		assertEquals(3, count(0));
		assertEquals("3", ((TextView) row(1, R.id.wesale_rang_layout_count)).getText().toString());
	}

	@Test
	public void deletingAsksThenRemovesTheGoodsFromTheCart() throws Exception {
		// Delete first asks for confirmation. The positive button sends the removal, and the
		// server's Cart goes down to the one goods with ItemID 1.
		row(3, R.id.btn_delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(this.cart.getString(R.string.delete_cart_item), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> this.server.state.getJSONArray("Cart").length() == 1);
		assertEquals(1, this.server.state.getJSONArray("Cart").getJSONObject(0).getInt("ItemID"));
	}
}
