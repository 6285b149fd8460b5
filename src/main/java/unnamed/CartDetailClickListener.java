/*
 * Turns a tap on a cart entry into an item-detail action that carries the entry's goods id, and
 * hands it to ActionDispatcher together with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the page of a cart entry's goods.
 */
final class CartDetailClickListener implements View.OnClickListener {
	private final CartAdapter adapter;
	private final CartItem item;

	CartDetailClickListener(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		ActionItem action = new ActionItem();
		action.type = ActionDispatcher.TYPE_ITEM_DETAIL;
		// The id travels as text; for example, item 42 becomes "42".
		action.sourceId = String.valueOf(this.item.itemId);
		ActionDispatcher.dispatch(this.adapter.activity, action, null);
	}
}
