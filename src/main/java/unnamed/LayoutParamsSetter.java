/*
 * Runnable that, when run, sets the stored RelativeLayout parameters on the shop view's search
 * box, just as LayoutParamsApplier does. The parameters object is held by reference.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2639403.view.WeShopShopHomeView;

public final class LayoutParamsSetter implements Runnable {

	// fields
	private WeShopShopHomeView shopView;
	private RelativeLayout.LayoutParams layoutParams;

	// constructor
	public LayoutParamsSetter(WeShopShopHomeView view,
			RelativeLayout.LayoutParams params) {
		this.shopView = view;
		this.layoutParams = params;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEditText(shopView).setLayoutParams(layoutParams);
	}

}
