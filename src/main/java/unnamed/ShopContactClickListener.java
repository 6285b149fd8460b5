/*
 * Dispatches the shop's contact action when AccessChecker passes for the page's activity; a failed
 * check ignores the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class ShopContactClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public ShopContactClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (AccessChecker.check(WeShopDetailPageView.getActivity(view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shop.contactAction, null);
		}
	}
}
