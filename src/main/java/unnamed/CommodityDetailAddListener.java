/*
 * Callback that, when fired, hands the detail view's commodity to that view's own action handler;
 * it holds nothing but the view.
 */
package unnamed;

import cn.zhui.client2639403.view.CommodityDetailPageView;

public final class CommodityDetailAddListener implements
		ActionCallback {

	public CommodityDetailAddListener(CommodityDetailPageView detailPage) {
		this.detailView = detailPage;
	}

	public final void onAction() {
		CommodityDetailPageView.getActionHandler(detailView).handle(
				CommodityDetailPageView.getCommodity(detailView));
	}

	private CommodityDetailPageView detailView;
}
