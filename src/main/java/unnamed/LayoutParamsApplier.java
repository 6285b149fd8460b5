/*
 * Runnable that, when run, sets the given RelativeLayout parameters on the shop view's search box.
 * The parameters object is held by reference, so any change made to it before the runnable runs
 * takes effect.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2639403.view.WeShopShopHomeView;

public final class LayoutParamsApplier implements Runnable {

	// fields
	private WeShopShopHomeView shopView;
	private RelativeLayout.LayoutParams layoutParams;

	// constructor
	public LayoutParamsApplier(WeShopShopHomeView view,
			RelativeLayout.LayoutParams params) {
		this.shopView = view;
		this.layoutParams = params;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEditText(this.shopView).setLayoutParams(this.layoutParams);
	}

}
