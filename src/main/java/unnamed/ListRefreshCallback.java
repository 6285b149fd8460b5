/*
 * Action callback that hands the view's current list result back to its hosting activity through
 * applyListResult.
 */
package unnamed;

import cn.zhui.client2639403.view.CListView;

/**
 * 刷新回调
 */
public final class ListRefreshCallback implements ActionCallback{
	private CListView view;

	public ListRefreshCallback(CListView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		CListView.getActivity(view).applyListResult(CListView.getResult(view));
	}

}
