/*
 * Only ends the friend-dynamic view's loading state when run; unlike the load runnables it fetches
 * nothing and leaves the list unchanged.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopFriendDynamicView;

public final class RefreshDynamicRunnable implements Runnable {

    private WeShopFriendDynamicView view;

    public RefreshDynamicRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.onLoadFinished(view);
    }
}
