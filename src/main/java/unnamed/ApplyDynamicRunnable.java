/*
 * Replaces the view's friend-dynamic list with the first page fetched by LoadDynamicRunnable, on
 * the UI thread. It then rebinds the adapter to the list, refreshes it and ends the loading state.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopFriendDynamicView;

final class ApplyDynamicRunnable implements Runnable {

	private FriendDynamicResult response;
	private LoadDynamicRunnable outer;

	ApplyDynamicRunnable(LoadDynamicRunnable outer, FriendDynamicResult response) {
		this.outer = outer;
		this.response = response;
	}

	@Override
	public final void run() {
		// The page counter goes back to 1 here, overriding the current page that
		// LoadDynamicRunnable copied from the response.
		WeShopFriendDynamicView.setCurrentPage(outer.view, 1);
		WeShopFriendDynamicView.getItems(outer.view).clear();
		WeShopFriendDynamicView.addItems(outer.view, this.response.items);
		WeShopFriendDynamicView.getAdapter(outer.view).items = WeShopFriendDynamicView.getItems(outer.view);
		WeShopFriendDynamicView.getAdapter(outer.view).notifyDataSetChanged();
		WeShopFriendDynamicView.onLoadFinished(outer.view);
	}
}
