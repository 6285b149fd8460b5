/*
 * Flips a shop header's check state and carries it to each entry row after the header. The cart
 * view's checked map and running total stay in step, and then the total and the list are redrawn.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopCartView;

/**
 * A shop's check box: checks or unchecks all of the shop's entries, and the total follows.
 */
final class CartGroupClickListener implements View.OnClickListener {
	private final CartAdapter adapter;
	private final int position;

	CartGroupClickListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		CartItem group = (CartItem) this.adapter.items.get(this.position);
		group.checked = !group.checked;
		this.adapter.cartView.checkedMap.put(this.position, group.checked);
		double total = WeShopCartView.getTotalPrice(this.adapter.cartView).doubleValue();
		// The rows after the header belong to its shop until a row with no product (the next
		// header) or the end of the list.
		for (int i = this.position + 1; i < this.adapter.items.size() && ((CartItem) this.adapter.items.get(i)).product != null; i++) {
			CartItem item = (CartItem) this.adapter.items.get(i);
			if (item.checked != group.checked) {
				item.checked = group.checked;
				this.adapter.cartView.checkedMap.put(i, group.checked);
				// Only rows whose state changes move the total. Checking a shop that has an
				// unchecked entry priced "2.50" with quantity 2 adds 5.00; unchecking the shop
				// takes it back.
				total += (group.checked ? 1 : -1) * Double.parseDouble(item.product.price) * item.quantity;
			}
		}
		WeShopCartView.setTotalPrice(this.adapter.cartView, Double.valueOf(total));
		WeShopCartView.refreshSelection(this.adapter.cartView, this.adapter.items);
		WeShopCartView.getTotalView(this.adapter.cartView).setText(DensityUtil.formatPrice(Math.abs(total)));
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}
}
