/*
 * Starts the background loads a product detail page needs once its detail data has arrived. A
 * cart-count task runs when the page has a cart target and the detail allows the cart, and a stock
 * task runs while the app has not marked stock as loaded. Each task is stored on the page view
 * before it starts.
 */
package unnamed;

import android.os.Build;

import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ShopDetailLoader implements Callback2 {

    private WeShopDetailPageView detailView;
    private DetailResult data;

    public ShopDetailLoader(WeShopDetailPageView view, DetailResult result) {
        detailView = view;
        data = result;
    }

    @Override
    public final void loadDetails() {
        // Without a cart target no cart-count task is created.
        if (WeShopDetailPageView.getCartTarget(detailView) != null) {
            if (data.detail.cartEnabled) {
                WeShopDetailPageView.setCartCountTask(detailView, new CartCountTask(WeShopDetailPageView.getActivity(detailView),
                        WeShopDetailPageView.getCartTarget(detailView), null));
                // From API 11 each task gets its own new pool, which keeps no idle thread, instead of
                // the default executor; earlier versions fall back to execute().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getCartCountTask(detailView).executeOnExecutor(
                            new ThreadPoolExecutor(0, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
                } else {
                    WeShopDetailPageView.getCartCountTask(detailView).execute();
                }
            }
        }
        // The flag is held in MyApplication, so once it is set, later pages skip the stock task.
        if (!MyApplication.stockLoaded) {
            WeShopDetailPageView.setStockLoadTask(detailView, new StockLoadTask(WeShopDetailPageView.getActivity(detailView)));
            // Same choice as for the cart count: a new pool per task from API 11, plain execute()
            // before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getStockLoadTask(detailView).executeOnExecutor(
                        new ThreadPoolExecutor(0, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
            } else {
                WeShopDetailPageView.getStockLoadTask(detailView).execute();
            }
        }
    }
}
