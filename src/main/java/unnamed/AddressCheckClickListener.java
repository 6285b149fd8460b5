/*
 * Guards order submission on a cart screen. A click with an address on the cart info shows the
 * loading dialog and posts a SubmitThreadStarter to the cart's handler, which starts the submit on
 * a new thread. With no address, it shows an alert instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopOrderCartView;

public final class AddressCheckClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public AddressCheckClickListener(WeShopOrderCartView view) {
        cartView = view;
    }

    public final void onClick(View view) {
        if (WeShopOrderCartView.getCartInfo(this.cartView).address != null) {
            WeShopOrderCartView.getLoadingDialog(this.cartView).show();
            WeShopOrderCartView.getHandler(this.cartView).post(new SubmitThreadStarter(this));
            return;
        }
        WeShopOrderCartView.showAlert(cartView, WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
    }
}
