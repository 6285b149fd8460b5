/*
 * Asks for confirmation before a cart row is deleted: the confirm button hands the clicked view to
 * ConfirmDeleteListener, which starts the delete, and the cancel button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2639403.R;

final class CartDeleteClickListener implements View.OnClickListener {
   final CartAdapter adapter;
   final CartItem item;
   final int position;

   CartDeleteClickListener(CartAdapter cartAdapter, CartItem cartItem, int itemPosition) {
      adapter = cartAdapter;
      item = cartItem;
      position = itemPosition;
   }

   @Override
   public final void onClick(View view) {
        // With setCancelable(false) neither the back key nor an outside tap closes the dialog, so
        // one of the two buttons must be pressed.
        new AlertDialog.Builder(adapter.activity)
                .setTitle(adapter. activity.getResources().getString(R.string.tip))
                .setMessage(adapter.activity.getResources().getString(R.string.delete_cart_item))
                .setPositiveButton("确认", new ConfirmDeleteListener(this, view))
                .setNegativeButton("取消", new DeleteCancelListener(this))
                .setCancelable(false)
                .show();
   }
}
