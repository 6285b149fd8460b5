/*
 * Deletes one cart row on the server off the UI thread. On success it stores the returned cart
 * count in MyApplication and posts the fade-out; on failure it posts DeleteFailedRunnable with the
 * result.
 */
package unnamed;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.view.WeShopCartView;

final class DeleteCartTask implements Runnable {
    final ConfirmDeleteListener parent;

    DeleteCartTask(ConfirmDeleteListener confirmDeleteListener) {
        parent = confirmDeleteListener;
    }

    @Override
    public final void run() {
        try {
            long cartId = Long.parseLong(parent.parent.item.cartId + "");
            BaseActivity activity = parent.parent.adapter.activity;
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartDel." + UrlConfig.extension + "?cartid=" + cartId + UrlConfig.getCommonParams(activity);
            // The whole reply is parsed here, not only StatusInfo, because the cart count is read
            // as well.
            DeleteCartResult result = new DeleteCartResult(HttpClient.request(activity, url, 0, true, false));
            if(result.status.success) {
                // A count of zero is stored too, so an emptied cart shows none.
                if (result.cartCount >= 0) {
                    MyApplication.cartCount = result.cartCount;
                }
                WeShopCartView.getHandler(parent.parent.adapter.cartView).post(new DeleteAnimationRunnable(this));
            } else {
                WeShopCartView.getHandler(parent.parent.adapter.cartView).post(new DeleteFailedRunnable(this, result));
            }
        } catch (Exception e) {
            // Exceptions are only printed; nothing is posted, so the row stays on screen.
            e.printStackTrace();
        }
    }
}
