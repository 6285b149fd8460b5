/*
 * Submits the cart as an order on a background thread. It appends each non-empty seller comment to
 * the cart view's parameters, builds the submit URL from the cart id, remark, extra parameters,
 * receiver id and order identity, and sends it. On success the activity's result is set to 10009
 * and either the pay screen or a finish screen is started for a result. On failure an
 * OrderSubmitResultRunnable shows the server message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.WeShopPayActivity;
import cn.zhui.client2639403.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable {

    final SubmitThreadStarter parent;

    OrderSubmitTask(SubmitThreadStarter parent) {
        this.parent = parent;
    }

    public final void run() {
        int i;
        try {
            i = 0;
            for (; i < this.parent.parent.cartView.entries.size(); i++) {
                // Entries with an empty value are skipped. Each other entry becomes
                // "&sellerComment_<itemId>=<encoded value>"; for example, item 7 with "fast
                // please" adds "&sellerComment_7=fast+please".
                if (!this.parent.parent.cartView.entries.get(i).value.equals("")) {
                    WeShopOrderCartView.appendParam(this.parent.parent.cartView,
                            "&sellerComment_" + this.parent.parent.cartView.entries.get(Integer.valueOf(i)).itemId + "=" +
                                    URLEncoder.encode(this.parent.parent.cartView.entries.get(Integer.valueOf(i)).value));
                }
            }
            BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.parent.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.parent.parent.cartView);
            String remarkText = WeShopOrderCartView.getRemarkText(this.parent.parent.cartView);
            String extraParams = WeShopOrderCartView.getOrderExtra(this.parent.parent.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.parent.cartView);
            String orderIdentity = WeShopOrderCartView.getCartInfo(this.parent.parent.cartView).orderIdentity;
            // The remark and extra parameter text are joined with no key of their own, so each
            // must already carry its "&key=" prefix, with its values URL-encoded.
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + UrlConfig.extension + "?" + "CartID="
                    + cartId + remarkText + extraParams + "&ReceiverId=" + receiverId + "&OrderIdentity="
                    + orderIdentity + UrlConfig
                    .getCommonParams(activity);
            SubmitOrderResponse response = new SubmitOrderResponse(HttpClient.request(activity, url, 0, true, false));
            // The loading dialog is dismissed once the reply is parsed, whatever its status.
            WeShopOrderCartView.getLoadingDialog(this.parent.parent.cartView).dismiss();
            if (response.status.success) {
                Intent resultIntent = new Intent();
                // Result code 10009 is set before any follow-up screen starts, so it is delivered
                // when this activity finishes.
                WeShopOrderCartView.getActivity(this.parent.parent.cartView).setResult(10009, resultIntent);
                // When payment is needed, the pay screen receives the reply's tids. Otherwise a
                // BaseActivity starts with a finish-type action and the buyok flag. Both use
                // request code 60234.
                if (response.needPay) {
                    Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.parent.cartView), WeShopPayActivity.class);
                    intent.putExtra("TIDs", response.tids);
                    WeShopOrderCartView.getActivity(this.parent.parent.cartView).startActivityForResult(intent, 60234);
                } else {
                    Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.parent.cartView), BaseActivity.class);
                    ActionItem item = new ActionItem();
                    item.type = ActionDispatcher.TYPE_FINISH;
                    intent.putExtra("buyok", true);
                    intent.putExtra("ActionItem", item);
                    WeShopOrderCartView.getActivity(this.parent.parent.cartView).startActivityForResult(intent, 60234);
                }
            } else {
                // A failed status is shown through the handler rather than from this thread.
                WeShopOrderCartView.getHandler(this.parent.parent.cartView).post(new OrderSubmitResultRunnable(this, response));
                return;
            }
        } catch (Exception e) {
            // Any exception, from URL building, the request or parsing, only closes the dialog and
            // prints the trace; no message is shown.
            WeShopOrderCartView.getLoadingDialog(this.parent.parent.cartView).dismiss();
            e.printStackTrace();
        }
    }

}
