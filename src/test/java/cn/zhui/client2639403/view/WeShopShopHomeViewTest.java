/*
 * Checks the shop home screen, reached by dispatching action item 567. Its items load in pages,
 * and choosing a category or searching a word replaces the rows. rows reads the count from the
 * view's list adapter, and each step waits for the row count the server state gives. The test ends
 * with a row opening its goods and a search with no match showing an alert.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class WeShopShopHomeViewTest extends ServerTestBase {
	private BaseActivity open() throws Exception {
		ActionItem item = new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("567").toString()));
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item, null);
		// The intent is read without waiting, because dispatching this item starts its screen
		// before dispatch returns.
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * One adapter entry beside the items is subtracted. A missing adapter counts as zero rows, so
	 * waits can poll before the first load.
	 */
	private static int rows(WeShopShopHomeView shop) {
		ListAdapter adapter = WeShopShopHomeView.getListView(shop).getAdapter();
		return adapter == null ? 0 : adapter.getCount() - 1;
	}

	@Test
	public void shopListsItsItemsPageByPageAndACategoryOrWordFindsItems() throws Exception {
		BaseActivity activity = open();
		WeShopShopHomeView shop = (WeShopShopHomeView) activity.contentLayout.getChildAt(0);
		waitFor(() -> rows(shop) == 10);
		XListView list = WeShopShopHomeView.getListView(shop);
		// A touch with the search box empty and nothing focused puts the box back.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
		// lastPage is false after the first 10 rows. It becomes true once loading more brings the
		// remaining 3, making 13 in all.
		assertTrue(!list.lastPage);
		list.startLoadMore();
		waitFor(() -> rows(shop) == 13);
		assertTrue(list.lastPage);

		activity.findViewById(R.id.shopCategories).performClick();
		ExpandableListView categories = (ExpandableListView) activity.findViewById(R.id.shop_category_list);
		assertEquals(View.VISIBLE, categories.getVisibility());
		// Clicking the category at position 1 narrows the list to its 6 items.
		categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
		waitFor(() -> rows(shop) == 6);

		WeShopShopHomeView.getSearchEditText(shop).performClick();
		// The box is clicked and given focus like a user tapping it, before the search key is
		// pressed.
		shadowOf(activity).setCurrentFocus(WeShopShopHomeView.getSearchEditText(shop));
		WeShopShopHomeView.getSearchEditText(shop).setText("black");
		WeShopShopHomeView.getSearchEditText(shop).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> rows(shop) == 1);
		// getView builds the row straight from the adapter, without depending on the list's
		// layout.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Keemun black tea", ((TextView) row.findViewById(R.id.leftTitle)).getText().toString());
		// The row's left half opens its goods.
		row.findViewById(R.id.leftContainer).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.hasExtra("WeShopItemInfo"));

		WeShopShopHomeView.getSearchEditText(shop).performClick();
		WeShopShopHomeView.getSearchEditText(shop).setText("coffee");
		WeShopShopHomeView.getSearchEditText(shop).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Both presence and isShowing are required, so the wait passes only once the new alert is
		// actually on screen.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("No items found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
