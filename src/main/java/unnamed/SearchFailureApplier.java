/*
 * Runnable posted when the item search returns a failure status. On the UI thread it dismisses the
 * progress dialog and shows the server's message. If no results adapter exists yet, it sets the
 * list's adapter to null.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopShopHomeView;

final class SearchFailureApplier implements Runnable {

	// fields
	private SearchItemsLoader loader;
	private ItemsResponse result;

	// constructor
	SearchFailureApplier(SearchItemsLoader loader, ItemsResponse response) {
		this.loader = loader;
		this.result = response;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(loader.shopView).dismiss();
		WeShopShopHomeView.showMessage(loader.shopView, WeShopShopHomeView.getActivity(loader.shopView), result.statusInfo.message);
		if (WeShopShopHomeView.getAdapter(loader.shopView)==null) {
			WeShopShopHomeView.getListView(loader.shopView).setAdapter(null);
		}
	}
}
