/*
 * Runnable that dismisses the progress dialog and shows the fetched rows on the UI thread. The
 * first time, it creates a SearchResultAdapter over the rows and attaches it to the list. After
 * that, it gives the new rows to the existing adapter, refreshes it and clears the new-search
 * flag.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopShopHomeView;

final class SearchResultApplier implements Runnable {

	// fields
	private SearchItemsLoader loader;

	// constructor
	SearchResultApplier(SearchItemsLoader loader) {
		this.loader = loader;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(loader.shopView).dismiss();
		if (WeShopShopHomeView.getAdapter(loader.shopView) == null) {
			WeShopShopHomeView.setAdapter(loader.shopView,  new SearchResultAdapter(loader.shopView, WeShopShopHomeView.getActivity(loader.shopView),  WeShopShopHomeView.getRows(loader.shopView)));
			WeShopShopHomeView.getListView(loader.shopView).setAdapter(	WeShopShopHomeView.getAdapter(loader.shopView));
		} else {
			WeShopShopHomeView.getAdapter(loader.shopView).setData(WeShopShopHomeView.getRows(loader.shopView));
			WeShopShopHomeView.getAdapter(loader.shopView).notifyDataSetChanged();

			if (WeShopShopHomeView.isNewSearch(loader.shopView)) {
				WeShopShopHomeView.setNewSearch(loader.shopView,  false);
			}
		}
	}
}
