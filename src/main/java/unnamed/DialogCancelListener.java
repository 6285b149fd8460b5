/*
 * Cancel button of the quantity dialog: it dismisses the dialog and clears the stored reference,
 * so the next count click builds a new one.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2639403.view.WeShopCartView;

final class DialogCancelListener implements View.OnClickListener {
    private CartQuantityClickListener parent;

    DialogCancelListener(CartQuantityClickListener listener) {
        parent = listener;
    }

    @Override
    public final void onClick(View view) {
        WeShopCartView.getQuantityDialog(parent.adapter.cartView).dismiss();
        WeShopCartView.setQuantityDialog(parent.adapter.cartView, (Dialog) null);
    }
}
