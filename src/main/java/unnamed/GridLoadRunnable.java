package unnamed;

import android.widget.GridView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.CListGridView;

/**
 * Loads a page of a picture grid (with its filter) off the UI thread and shows it, its failed
 * status, or the error.
 */
public final class GridLoadRunnable implements Runnable {
	final CListGridView gridView;

	public GridLoadRunnable(CListGridView gridView) {
		this.gridView = gridView;
	}

	/** Puts the grid's filter pictures and pictures into their grids. */
	public static void bind(CListGridView view, BaseActivity activity, GridView filters, GridView grid) {
		filters.setAdapter(new GridImageAdapter(view, activity));
		grid.setAdapter(new GridAdapter(view, activity));
	}

	@Override
	public final void run() {
		try {
			ActionItem action = CListGridView.getActionItem(this.gridView);
			// The page index and filter id are read from the grid at the time the task runs.
			final ListResult result = ApiClient.loadList(CListGridView.getActivity(this.gridView), action, "",
					CListGridView.getPageIndex(this.gridView), 0, false, CListGridView.getRequest(this.gridView).filterId);
			// The result is shown through the grid's handler, off this worker thread.
			CListGridView.getHandler(this.gridView).post(new Runnable() {
				@Override
				public void run() {
					if (result.status.success) {
						CListGridView.show(GridLoadRunnable.this.gridView, result);
					} else {
						GridLoadRunnable.this.gridView.showStatus(result.status);
					}
				}
			});
		} catch (Exception e) {
			// On error, the progress dialog is dismissed here on the worker thread before the
			// error dialog is posted.
			CListGridView.getProgressDialog(this.gridView).dismiss();
			CListGridView.getHandler(this.gridView).post(new ErrorDialogRunnable(this, e));
		}
	}
}
