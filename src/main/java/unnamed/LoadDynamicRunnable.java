/*
 * Fetches the first page of 20 friend dynamics off the UI thread and stores the paging values on
 * the view. It then posts ApplyDynamicRunnable to the UI handler with a 2000 ms delay. A failed
 * status or an exception posts nothing.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopFriendDynamicView;

public final class LoadDynamicRunnable implements Runnable {

	final WeShopFriendDynamicView view;

	public LoadDynamicRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			FriendDynamicResult result = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), 1, 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setCurrentPage(view, result.paging.currentPage);
				WeShopFriendDynamicView.setNextPage(view, result.paging.nextPage);
				// Equal next and current pages mark the last page; for example, current 1 and next
				// 1 set lastPage to true.
				if (WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView.getCurrentPage(view)) {
					WeShopFriendDynamicView.getPullListView(view).lastPage = true;
				} else {
					WeShopFriendDynamicView.getPullListView(view).lastPage = false;
				}
				WeShopFriendDynamicView.getUiHandler(view).postDelayed(new ApplyDynamicRunnable(this, result), 2000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
