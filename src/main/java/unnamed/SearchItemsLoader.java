/*
 * Fetches one page of shop items on a worker thread and stores the results in the shop view's
 * state. The URL carries the shop's own parameters, the category id, the tag as given, the encoded
 * keyword, the current page and a fixed page size of 20. On success it appends the items, rebuilds
 * the rows, records the page counters and posts SearchResultApplier. A failure status posts
 * SearchFailureApplier, and any exception posts SearchErrorHandler.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader implements Runnable {

	// fields
	private long categoryId;
	private String tag;
	private String keyword;
	final WeShopShopHomeView shopView;

	// constructor
	public SearchItemsLoader(WeShopShopHomeView view, long categoryId,
			String tag, String keyword) {
		this.shopView = view;
		this.categoryId = categoryId;
		this.tag = tag;
		this.keyword = keyword;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		try {
			String url = UrlConfig.getBaseUrl(WeShopShopHomeView
					.getActivity(this.shopView), "")
					+ "/weshop/shop/WsSearchItems"
					+ "."
					+ UrlConfig.extension
					+ "?"
					+ WeShopShopHomeView
							.getShopInfo(this.shopView).urlParams
					+ "&cid="
					+ this.categoryId
					+ "&tag="
					+ this.tag
					+ "&keywords="
					+ URLEncoder.encode(this.keyword)
					+ "&CurrentPage="
					+ WeShopShopHomeView.getCurrentPage(shopView)
					+ "&PageSize="
					+ 20
					+ UrlConfig.getCommonParams(WeShopShopHomeView.getActivity(shopView));
			ItemsResponse response = new ItemsResponse(HttpClient.request(WeShopShopHomeView.getActivity(shopView), url, 0, true, false));
			if (response.statusInfo.success) {
				WeShopShopHomeView.getAllItems(shopView)
						.addAll(response.items);
				// With rebuildAll set, rows are built from every item loaded so far; otherwise
				// they are built from this page alone.
				if (WeShopShopHomeView.isRebuildAll(shopView)) {
					WeShopShopHomeView.setRows(shopView, WeShopShopHomeView.buildRows(
							shopView, WeShopShopHomeView.getAllItems(shopView)));
					WeShopShopHomeView.setRebuildAll(shopView, false);
				} else {
					WeShopShopHomeView.setRows(shopView, WeShopShopHomeView.buildRows(
							shopView, response.items));
				}
				WeShopShopHomeView.setCurrentPage(shopView, response.pageInfo.currentPage);
				WeShopShopHomeView
						.setPageCount(shopView, response.pageInfo.pageCount);
				// lastPage is set only when the page number equals the page count, so page 3 of 3
				// sets it and page 2 of 3 clears it.
				if (WeShopShopHomeView.getCurrentPage(shopView)==WeShopShopHomeView
						.getPageCount(shopView)) {
					WeShopShopHomeView
							.getListView(shopView).lastPage=true;
				} else {
					WeShopShopHomeView
							.getListView(shopView).lastPage=false;
				}
				WeShopShopHomeView.setRebuildAll(shopView,
						false);
				WeShopShopHomeView.getHandler(shopView).post(
						new SearchResultApplier(this));
			} else {
				WeShopShopHomeView
						.getHandler(shopView).post(
								new SearchFailureApplier(this, response));
			}
		} catch (Exception e) {
			WeShopShopHomeView.getHandler(shopView).post(
					new SearchErrorHandler(this));
			e.printStackTrace();
		}
	}
}
