/*
 * Opens the shop owner's home page on click: it builds a TYPE_HOME_PAGE action whose parameter is
 * "&hpUid=" plus ownerUid, e.g. "&hpUid=42" for owner 42, and dispatches it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class OpenHomepageClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenHomepageClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.TYPE_HOME_PAGE;
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(view).shop.ownerUid);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), actionItem, null);
	}
}
