/*
 * Refresh callback that reloads the list view in place, passing the view's own activity to the
 * static reload.
 */
package unnamed;

import cn.zhui.client2639403.view.CListView;

/**
 * 重新加载
 */
public final class ListReloadRunnable implements RefreshCallback {
	private CListView view;

	public ListReloadRunnable(CListView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		CListView.reload(view, CListView.getActivity(view));
	}

}
