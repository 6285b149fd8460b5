/*
 * Runnable posted when the item search throws; it only dismisses the shop view's progress dialog
 * and shows no message.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopShopHomeView;

final class SearchErrorHandler implements Runnable {

	// fields
	private SearchItemsLoader loader;

	// constructor
	SearchErrorHandler(SearchItemsLoader loader) {
		this.loader = loader;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(loader.shopView).dismiss();
	}
}
