/*
 * Confirm button of the quantity dialog: it closes and forgets the dialog, then checks the new
 * quantity against the row's stock and against zero before starting BuyTask on a new thread.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2639403.view.WeShopCartView;

final class ConfirmBuyListener implements View.OnClickListener {
    final CartQuantityClickListener parent;

    ConfirmBuyListener(CartQuantityClickListener listener) {
        parent = listener;
    }

    @Override
    public final void onClick(View view) {
        WeShopCartView.getQuantityDialog(parent.adapter.cartView).dismiss();
        // Clearing the stored dialog makes the next count click build a fresh one.
        WeShopCartView.setQuantityDialog(parent.adapter.cartView, (Dialog) null);
        // E.g. with stock 5, a new quantity of 6 gives the out-of-stock toast, 0 gives the
        // must-be-above-zero toast and 3 starts the request.
        if (WeShopCartView.getNewQuantity(parent.adapter.cartView) > (((CartItem) parent.adapter.items.get(WeShopCartView.getEditPosition(parent.adapter.cartView))).stock)) {
            Toast.makeText(parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
        } else if (WeShopCartView.getNewQuantity(parent.adapter.cartView) <= 0) {
            Toast.makeText(parent.adapter.activity, "购买数量必须大于0", Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new BuyTask(this)).start();
        }
    }
}
