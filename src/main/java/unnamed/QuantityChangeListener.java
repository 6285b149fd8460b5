/*
 * Takes each stepper value from the quantity dialog and stores it as the cart view's new quantity,
 * with a toast when it exceeds the edited row's stock.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2639403.view.WeShopCartView;

final class QuantityChangeListener implements IntValueListener {
    private CartQuantityClickListener parent;

    QuantityChangeListener(CartQuantityClickListener listener) {
        parent = listener;
    }

    @Override
    public final void onValueChanged(int quantity) {
        // The value is stored even when it exceeds stock; ConfirmBuyListener rejects it later.
        WeShopCartView.setNewQuantity(parent.adapter.cartView, quantity);
        if (quantity > (((CartItem) parent.adapter.items.get(WeShopCartView.getEditPosition(parent.adapter.cartView))).stock)) {
            Toast.makeText(parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
        }
    }
}
