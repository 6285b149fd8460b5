/*
 * Runs on the UI thread and shows the favorite result's status message through the detail page's
 * message helper, reaching the view through its FavoriteToggleRunnable's listener.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopDetailPageView;

final class ShowToastRunnable implements Runnable {

	private FavoriteResult data;
	private FavoriteToggleRunnable outer;

	ShowToastRunnable(FavoriteToggleRunnable outer, FavoriteResult data) {
		this.outer = outer;
		this.data = data;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(outer.listener.view, WeShopDetailPageView.getActivity(outer.listener.view), data.status.message);
	}
}
