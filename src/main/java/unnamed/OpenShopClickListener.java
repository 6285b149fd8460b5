/*
 * Opens the shop's home on click: it builds a TYPE_SHOP_HOME action whose parameter is "&shopId="
 * plus the shop id, e.g. "&shopId=15" for shop 15, and dispatches it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class OpenShopClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenShopClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.TYPE_SHOP_HOME;
		actionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(view).shop.id);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), actionItem, null);
	}
}
