/*
 * Fetches the page named by the view's next page, 20 entries, off the UI thread. It updates paging
 * and the last-page flag and filters the entries. It then posts AppendDynamicRunnable with a 2000
 * ms delay. A failed status or an exception posts nothing.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopFriendDynamicView;

public final class LoadMoreDynamicRunnable implements Runnable {

	final WeShopFriendDynamicView view;

	public LoadMoreDynamicRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			FriendDynamicResult result = ApiClient.getFriendDynamics(
					WeShopFriendDynamicView.getActivity(view), WeShopFriendDynamicView.getNextPage(view), 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setCurrentPage(view, result.paging.currentPage);
				WeShopFriendDynamicView.setNextPage(view, result.paging.nextPage);
				if (WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView.getCurrentPage(view)) {
					WeShopFriendDynamicView.getPullListView(view).lastPage = true;
				} else {
					WeShopFriendDynamicView.getPullListView(view).lastPage = false;
				}
				// type 4 entries without content are dropped
				for (int i = 0; i < result.items.size(); i++) {
					// The i-- after a removal rechecks the index the next entry shifted into. For
					// example, if entries 2 and 3 both qualify, removing 2 moves 3 down to index
					// 2, which is checked again.
					if (result.items.get(i).type == 4 && result.items.get(i).goods.content == null) {
						result.items.remove(i);
						i--;
					}
				}
				WeShopFriendDynamicView.getUiHandler(view).postDelayed(new AppendDynamicRunnable(this, result), 2000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
