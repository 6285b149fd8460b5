/*
 * Opens the seller's home page on click: it builds a TYPE_HOME_PAGE action whose parameter is
 * "&hpUid=" plus sellerUid, e.g. "&hpUid=7" for seller 7, and dispatches it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class OpenProfileClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenProfileClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.TYPE_HOME_PAGE;
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(view).shop.sellerUid);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), actionItem, null);
	}
}
