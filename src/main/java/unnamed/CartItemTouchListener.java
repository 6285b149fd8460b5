/*
 * Records which product row is about to be edited, so the quantity dialog and the tasks after it
 * read that row through the cart view's shared edit position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener {
    private CartAdapter adapter;
    private int position;

    CartItemTouchListener(CartAdapter cartAdapter, int itemPosition) {
        adapter = cartAdapter;
        position = itemPosition;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WeShopCartView.setEditPosition(adapter.cartView, position);
        // The old quantity is kept so BuyResultRunnable can later add price times the change to
        // the total.
        WeShopCartView.setOldQuantity(adapter.cartView, ((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).quantity);
        // Until the stepper reports a change, the new quantity is this row's own.
        WeShopCartView.setNewQuantity(adapter.cartView, ((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).quantity);
        // Returning false leaves the event unconsumed, so the count view's click listener still
        // runs.
        return false;
    }
}
