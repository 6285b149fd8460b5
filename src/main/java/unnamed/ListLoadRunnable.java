/*
 * Loads one page for a list view on a background thread. It marks the view as loading and fetches
 * the page at the view's current index with the view's cache setting. Then it posts the status
 * runnable on a failed status, calls the loaded notification on success, or clears loading and
 * posts the error dialog if anything throws.
 */
package unnamed;

import cn.zhui.client2639403.view.CListView;

/**
 * 加载数据
 */
public final class ListLoadRunnable implements Runnable {
	final CListView view;

	public ListLoadRunnable(CListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListView.setLoading(view, true);

		try {
			CListView.setLoadError(view, false);
			// Sends an empty keyword and 50 as the fifth argument; ListLoadTask passes 0 there.
			CListView.setResult(view,
					ApiClient.loadList(CListView.getActivity(view), CListView.getActionItem(view), "", CListView.getPageIndex(view), 50, CListView.isCacheEnabled(view)));

			if (CListView.getResult(view).status.success == false) {
				ActionResult aResult = CListView.getResult(view).status;
				String msg = CListView.getResult(view).status.message;
				// UI work goes through the view's handler because this code runs off the main
				// thread.
				CListView.getUiHandler(view).post(new ListEmptyRunnable(this, aResult, msg));
				
			} else {
				CListView.notifyLoaded(view);
			}
		} catch (Exception e) {
			CListView.setLoading(view, false);
			CListView.getUiHandler(view).post(new ListErrorRunnable(this, e));
		}
	}
}
