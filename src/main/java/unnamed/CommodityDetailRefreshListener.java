/*
 * Refresh callback that, each time it fires, passes the detail view's own action handler back to
 * the view through applyAction.
 */
package unnamed;

import cn.zhui.client2639403.view.CommodityDetailPageView;

public final class CommodityDetailRefreshListener implements
		RefreshCallback {

	public CommodityDetailRefreshListener(CommodityDetailPageView
			commodityDetailPageView) {
		super();
		this.detailView = commodityDetailPageView;
	}

	public final void onRefresh() {
		CommodityDetailPageView.applyAction(detailView, CommodityDetailPageView.getActionHandler(detailView));
	}

	private CommodityDetailPageView detailView;
}
