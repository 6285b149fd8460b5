/*
 * Opens the dialog for editing the quantity of the row recorded by CartItemTouchListener. The
 * dialog is built once and stored on the cart view; its confirm and cancel buttons both dismiss it
 * and set it back to null, so the next click builds a new one for the current row. While a dialog
 * is stored, a click only shows it again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MyRange;
import cn.zhui.client2639403.view.WeShopCartView;

final class CartQuantityClickListener implements View.OnClickListener {
    final CartAdapter adapter;

    CartQuantityClickListener(CartAdapter cartAdapter) {
        adapter = cartAdapter;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopCartView.getQuantityDialog(adapter.cartView) == null) {
            WeShopCartView.setQuantityDialog(adapter.cartView, new Dialog(adapter.activity));
            // The no-title feature has to be requested before setContentView.
            WeShopCartView.getQuantityDialog(adapter.cartView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopCartView.getQuantityDialog(adapter.cartView).setCanceledOnTouchOutside(true);
            WeShopCartView.getQuantityDialog(adapter.cartView).setContentView(R.layout.weshop_dialog_cart_quantity);
            // The dialog is shown first, then its stock label, stepper and buttons are filled in.
            WeShopCartView.getQuantityDialog(adapter.cartView).show();
            ((TextView) WeShopCartView.getQuantityDialog(adapter.cartView).findViewById(R.id.tv_weshop_cart_quantity_dialog_instock))
                    .setText(((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).stock + "");
            // 设置步进器
            MyRange range = new MyRange(adapter.activity);
            range = (MyRange) WeShopCartView.getQuantityDialog(adapter.cartView).findViewById(R.id.mr_weshop_cart_quantity_dialog_range);
            // The stepper starts at the row's quantity with stock as its top; e.g. quantity 2 and
            // stock 5 let it run from 2 up to 5.
            range.setCount(((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).quantity);
            range.setMax(((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).stock);
            // Each stepper change goes to QuantityChangeListener, which stores it as the new
            // quantity that confirm checks.
            range.setOnChange(new QuantityChangeListener(this));
            // Confirm validates the new quantity and starts the server update; cancel only drops
            // the dialog.
            WeShopCartView.getQuantityDialog(adapter.cartView).findViewById(R.id.btn_weshop_cart_quantity_dialog_confirm).setOnClickListener(new ConfirmBuyListener(this));
            WeShopCartView.getQuantityDialog(adapter.cartView).findViewById(R.id.btn_weshop_cart_quantity_dialog_cancel).setOnClickListener(new DialogCancelListener(this));
        } else {
            // The stored dialog is shown again without being rebuilt or refilled.
            WeShopCartView.getQuantityDialog(adapter.cartView).show();
        }
    }
}
