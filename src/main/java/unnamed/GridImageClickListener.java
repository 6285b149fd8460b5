/*
 * Click handler for a grid image tile: sets the page index to 1, puts the item's id as the
 * request's filter, marks the grid for reload, then shows the progress dialog and runs the load
 * runnable on a new thread, all set before the thread starts.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListGridView;

final class GridImageClickListener implements
		android.view.View.OnClickListener {

	private GridImageAdapter adapter;

	private GridItem item;

	GridImageClickListener(GridImageAdapter gridimageadapter,
			GridItem griditem) {
		adapter = gridimageadapter;
		item = griditem;
	}

	public final void onClick(View view) {
		CListGridView.setPageIndex(adapter.gridView, 1);
		CListGridView.getRequest(adapter.gridView).filterId = item.id;
		CListGridView.setReload(adapter.gridView, true);
		CListGridView.getProgressDialog(adapter.gridView).show();
		(new Thread(CListGridView.getLoadRunnable(adapter.gridView))).start();
	}
}
