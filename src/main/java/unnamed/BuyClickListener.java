/*
 * Handles the buy button on the goods detail page: when AccessChecker passes for the page's
 * activity, the goods' buy action is dispatched, and otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public BuyClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (AccessChecker.check(WeShopDetailPageView.getActivity(view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).goods.buyAction, null);
		}
	}
}
