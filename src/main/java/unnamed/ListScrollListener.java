/*
 * Starts loading the next page when the list is scrolled to its last row and more pages remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListView;

/**
 * 滚动事件监听器
 */
public final class ListScrollListener implements ScrollListener {
	private CListView view;

	public ListScrollListener(CListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Skipped when every row fits on screen, so a short list never pages.
		if (visibleItemCount < totalItemCount) { 
			/* 滚动到底部 */
			if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
				// Remembering the first visible position stops repeated bottom events from
				// starting several loads; e.g. with first 40, visible 10 and total 50, only the
				// first such event goes on.
				if (firstVisibleItem != CListView.getLastPosition(view)) {
					CListView.setLastPosition(view, firstVisibleItem);

					if (CListView.getPageIndex(view) < CListView.getPageCount(view) && !CListView.isLoading(view)) {
						// A false needClear makes the update append the new page instead of
						// replacing the rows.
						CListView.setNeedClear(view, false);
						CListView.nextPage(view);
						CListView.getFooterView(view).setVisibility(View.VISIBLE);
						new Thread(CListView.getLoadRunnable(view)).start();
					}
				}
			}
		}
	}
}
