/*
 * Background job that asks the server for a cart's freight once a receiver is chosen. It builds
 * the freight calculator URL from the cart id, the receiver's city and the cart view's receiver
 * id, then parses the reply into a FreightResponse. It posts a FreightResultRunnable to the cart
 * view's handler so the results are applied there.
 */
package unnamed;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopOrderCartView;

public final class FreightCalcRunnable implements Runnable {
    final ReceiverResultListener parent;
    private ReceiverInfo receiver;

    public FreightCalcRunnable(ReceiverResultListener parent, ReceiverInfo receiver) {
        this.parent = parent;
        this.receiver = receiver;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.parent.cartView);
            int cityId = this.receiver.city;
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.cartView);
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlConfig.extension + "?&" +
                    "cartId=" + cartId + "&cityId=" + cityId
                    + "&receiverId=" + receiverId + UrlConfig.getCommonParams(activity);
            FreightResponse response = new FreightResponse(HttpClient.request(activity, url, 0, true, false));
            WeShopOrderCartView.getHandler(this.parent.cartView).post(new FreightResultRunnable(this, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
