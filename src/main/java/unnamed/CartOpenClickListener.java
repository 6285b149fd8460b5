/*
 * Click handler that passes the cart info's action item to ActionDispatcher.dispatch with the cart
 * view's activity, and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopOrderCartView;

public final class CartOpenClickListener implements View.OnClickListener {
    private WeShopOrderCartView cartView;

 public CartOpenClickListener(WeShopOrderCartView view) {
  cartView= view;
 }

    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(cartView), WeShopOrderCartView.getCartInfo(cartView).action, null);
   }
}
