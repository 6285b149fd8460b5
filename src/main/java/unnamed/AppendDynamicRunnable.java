/*
 * Appends a page of friend-dynamic entries, fetched by LoadMoreDynamicRunnable, to the view's list
 * on the UI thread. It then points the adapter at that list, refreshes it and ends the loading
 * state.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopFriendDynamicView;

final class AppendDynamicRunnable implements Runnable {

	private FriendDynamicResult response;
	private LoadMoreDynamicRunnable outer;

	AppendDynamicRunnable(LoadMoreDynamicRunnable outer, FriendDynamicResult response) {
		this.outer = outer;
		this.response = response;
	}

	@Override
	public final void run() {
		// An empty page leaves the list as it is, but the adapter is still refreshed and loading
		// still ends.
		if (this.response.items.size() > 0) {
			WeShopFriendDynamicView.getItems(outer.view).addAll(this.response.items);
		}
		WeShopFriendDynamicView.getAdapter(outer.view).items = WeShopFriendDynamicView.getItems(outer.view);
		WeShopFriendDynamicView.getAdapter(outer.view).notifyDataSetChanged();
		WeShopFriendDynamicView.onLoadFinished(outer.view);
	}
}
