/*
 * Runs on the cart view's handler after a failed order submit and shows the server's status
 * message in an alert on the cart view's activity. It reaches the cart view through
 * OrderSubmitTask, SubmitThreadStarter and AddressCheckClickListener.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderCartView;

final class OrderSubmitResultRunnable implements Runnable {
    private OrderSubmitTask parent;
    private SubmitOrderResponse response;

    OrderSubmitResultRunnable(OrderSubmitTask parent, SubmitOrderResponse response) {
        this.parent = parent;
        this.response = response;
    }

    public final void run() {
        WeShopOrderCartView
                .showAlert(this.parent.parent.parent.cartView, WeShopOrderCartView
                        .getActivity(this.parent.parent.parent.cartView), this.response.status.message);
    }
}
