/*
 * Applies the view's latest result to its list on the UI thread. It hides the footer, clears the
 * stored rows when a full reload is flagged, and updates the paging display. It then appends the
 * result's list items, or else its grid items. The first page gets a new adapter, while later
 * pages refresh the existing one. Finally it clears the loading flag and passes the result to the
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListView;

/**
 * 更新列表
 */
public final class ListUpdateRunnable implements Runnable {
	private CListView view;

	public ListUpdateRunnable(CListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The footer that the scroll listener shows while a page loads is hidden again here.
		CListView.getFooterView(view).setVisibility(View.GONE);

		if (CListView.needClear(view)) {
			CListView.getListItems(view).clear();
			CListView.getGridItems(view).clear();
		} else {
			// When appending, a stored list ending in a ListMoreItem with a page count of 1 makes
			// the adapter already on the list view take the stored list again and redraw before
			// new rows are added.
			if (CListView.getListItems(view).size() > 0 && CListView.getListItems(view).get(CListView.getListItems(view).size() - 1) instanceof ListMoreItem && CListView.getPageCount(view) == 1) {
				CListView.setListAdapter(view, (ListRowAdapter)CListView.getListView(view).getAdapter());
				CListView.getListAdapter(view).items = CListView.getListItems(view);
				CListView.getListAdapter(view).notifyDataSetChanged();
			}

			// Does the same for grids ending in a GridMoreItem; the cast expects the list view to
			// hold a GridItemAdapter at that point.
			if (CListView.getGridItems(view).size() > 0 && CListView.getGridItems(view).get(CListView.getGridItems(view).size() - 1) instanceof GridMoreItem && CListView.getPageCount(view) == 1) {
				GridItemAdapter gtAdapter = (GridItemAdapter)CListView.getListView(view).getAdapter();
				gtAdapter.items = CListView.getGridItems(view);
				gtAdapter.notifyDataSetChanged();
			}
		}

		/* 判断是否有分页 */
		if (CListView.getListItems(view).size() > 0 || CListView.getGridItems(view).size() > 0) {
			// With rows already stored, the existing paging display is updated; with none, paging
			// is shown afresh.
			CListView.updatePaging(view, CListView.getResult(view).paging);
		} else {
			view.showPaging(CListView.getResult(view).paging);
		}

		/* LoadResult > ListItem: 列表形式 */
		if (CListView.getResult(view).listItems.size() > 0) {
			// List items take priority, so grid items are used only when the result has no list
			// items.
			for (ListItem item : CListView.getResult(view).listItems) {
				CListView.getListItems(view).add(item);
			}

			if (CListView.getPageIndex(view) > 1) {	// 合并
				// Later pages reuse the adapter on the list view and point it at the grown list;
				// any exception here, including a failed cast, is swallowed.
				try {
					CListView.setListAdapter(view, (ListRowAdapter)CListView.getListView(view).getAdapter());
					CListView.getListAdapter(view).items = CListView.getListItems(view);
					CListView.getListAdapter(view).notifyDataSetChanged();
				} catch (Exception ex) {
				}

			} else {
				/* 设置适配器 */
				CListView.setListAdapter(view, new ListRowAdapter(view, CListView.getActivity(view), CListView.getListStyle(view), CListView.getListItems(view)));
				// The first page gets a fresh adapter over the same stored list, and later pages
				// append to that list before the merge branch redraws it.
				CListView.getListView(view).setAdapter(CListView.getListAdapter(view));
			}
		} 

		/* LoadResult > GridItem: 网格形式显示 */
		else if (CListView.getResult(view).gridItems.size() > 0) {
			for (GridItem gItem : CListView.getResult(view).gridItems) {
				CListView.getGridItems(view).add(gItem);
			}

			if (CListView.getPageIndex(view) > 1) {	// 合并
				try{
					GridItemAdapter gtAdapter = (GridItemAdapter)CListView.getListView(view).getAdapter();
					gtAdapter.items = CListView.getGridItems(view);
					gtAdapter.notifyDataSetChanged();
				}catch(Exception ex){
				}
			} else {
				/* 设置适配器 */
				GridItemAdapter gtAdapter = new GridItemAdapter(view, CListView.getActivity(view), CListView.getListStyle(view), CListView.getGridItems(view));
				CListView.getListView(view).setAdapter(gtAdapter);
			}
		}

		/* 更新完毕 */
		CListView.setLoading(view, false);
		// Runs even when the result had no rows, so the activity still receives the latest result.
		CListView.getActivity(view).applyListResult(CListView.getResult(view));
	}
}
