/*
 * Runnable that calls WeShopShopHomeView.updateView for the stored view when it runs.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopShopHomeView;

public final class ShopViewUpdater implements Runnable {

	// fields
	private WeShopShopHomeView shopView;

	// constructor
	public ShopViewUpdater(WeShopShopHomeView view) {
		this.shopView = view;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		WeShopShopHomeView.updateView(this.shopView);
	}
}
