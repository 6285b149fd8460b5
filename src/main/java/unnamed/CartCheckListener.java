/*
 * Toggles one product row's checked state and keeps its group header, the select-all icon and the
 * running total in step. Unchecking subtracts price times quantity and clears the nearest header
 * above; checking adds it and checks that header only when every product in its group is now
 * checked. Both paths then refresh the cart view's selection, rewrite the total label and redraw
 * the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopCartView;

/**
 * 按下选择框后的行为
 */
final class CartCheckListener implements View.OnClickListener {
    private CartAdapter adapter;
    private CartItem item;
    private int position;

    CartCheckListener(CartAdapter cartAdapter, CartItem cartItem, int itemPosition) {
        adapter = cartAdapter;
        item = cartItem;
        position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        if (item.checked) {
            adapter.cartView.checkedMap.put(position, false);
            ((CartItem) adapter.items.get(position)).checked = false;
            // E.g. price 8.5 and quantity 2 take 17 off the total.
            WeShopCartView.setTotalPrice(adapter.cartView, Double.valueOf(WeShopCartView.getTotalPrice(adapter.cartView).doubleValue()
                    - Double.parseDouble(item.product.price) * item.quantity));
            // Walks up to the first header, which heads this row's group, and unchecks it because
            // the group is no longer fully checked.
            for (int k = position - 1; k >= 0; k--) {
                if (((CartItem) adapter.items.get(k)).product == null) {
                    adapter.cartView.checkedMap.put(k, false);
                    ((CartItem) adapter.items.get(k)).checked = false;
                    break;
                }
            }
            // Any uncheck also clears the select-all icon.
            WeShopCartView.getSelectAllView(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.checkbox));
        } else {
            adapter.cartView.checkedMap.put(position, true);
            ((CartItem) adapter.items.get(position)).checked = true;
            WeShopCartView.setTotalPrice(adapter.cartView, Double.valueOf(WeShopCartView.getTotalPrice(adapter.cartView).doubleValue()
                    + Double.parseDouble(item.product.price) * item.quantity));
            // Scans the rows after this one up to the next header; an unchecked product in that
            // stretch means the group is not fully checked.
            boolean laterChecked = true;
            // The last row has nothing after it, so laterChecked stays true.
            if (position != adapter.items.size() - 1) {
                for (int l = position + 1; l < adapter.items.size(); l++) {
                    if (((CartItem) adapter.items.get(l)).product == null) {
                        laterChecked = true;
                        break;
                    }
                    if (!((CartItem) adapter.items.get(l)).checked) {
                        laterChecked = false;
                        break;
                    }
                }
            }
            // true表示之前的全部选中
            boolean earlierChecked = true;
            int headerPosition = -1;
            // Scans upward: a checked product goes on, an unchecked one stops with no header, and
            // the first header stops and records its position.
            for (int j = position - 1; j >= 0; j--) {
                if (((CartItem) adapter.items.get(j)).checked && ((CartItem) adapter.items.get(j)).product != null) {
                    earlierChecked = true;
                    continue;
                }
                if (!((CartItem) adapter.items.get(j)).checked && ((CartItem) adapter.items.get(j)).product != null) {
                    earlierChecked = false;
                    headerPosition = -1;
                    break;
                }
                if (((CartItem) adapter.items.get(j)).product == null) {
                    earlierChecked = true;
                    headerPosition = j;
                    break;
                }
            }
            // E.g. header at 0 with products at 1 and 2, where 2 is already checked: checking 1
            // finds header 0 above and 2 checked below, so the header is checked too.
            if (earlierChecked && laterChecked && headerPosition >= 0) {
                adapter.cartView.checkedMap.put(headerPosition, true);
                ((CartItem) adapter.items.get(headerPosition)).checked = true;
                // The select-all icon is only set when the cart view reports every row selected.
                if (WeShopCartView.isAllSelected(adapter.cartView)) {
                    WeShopCartView.getSelectAllView(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.checkbox_select));
                }
            }
        }
        WeShopCartView.refreshSelection(adapter.cartView, adapter.items);
        WeShopCartView.getTotalView(adapter.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotalPrice(adapter.cartView).doubleValue())));
        WeShopCartView.getAdapter().notifyDataSetChanged();
    }
}
