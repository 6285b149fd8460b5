/*
 * Background job started by the quantity dialog's confirm button: it sends the edited row's cart
 * id and new quantity to the server, wraps the StatusInfo part of the reply as an ActionResult and
 * posts BuyResultRunnable to the cart view's handler.
 */
package unnamed;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopCartView;

final class BuyTask implements Runnable {
    final ConfirmBuyListener parent;

    BuyTask(ConfirmBuyListener listener) {
        parent = listener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = parent.parent.adapter.activity;
            long cartId = ((CartItem) parent.parent.adapter.items.get(WeShopCartView.getEditPosition(parent.parent.adapter.cartView))).cartId;
            int num = WeShopCartView.getNewQuantity(parent.parent.adapter.cartView);
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartEditNum." + UrlConfig.extension + "?cartid=" + cartId + "&Num=" + num + UrlConfig.getCommonParams(activity);
            ActionResult result = new ActionResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
            // Posting hands the result to the UI thread, where Android allows the cart's views to
            // be changed.
            WeShopCartView.getHandler(parent.parent.adapter.cartView).post(new BuyResultRunnable(this, result));
        } catch (Exception e) {
            // Exceptions are only printed; nothing is posted, so the row keeps its old quantity
            // and the total is unchanged.
            e.printStackTrace();
        }
    }
}
