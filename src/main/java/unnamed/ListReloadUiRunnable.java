/*
 * UI-thread end of that refresh: it clears both stored item lists, stores the new result on the
 * view, then calls the loaded notification to rebuild rows from it.
 */
package unnamed;

import cn.zhui.client2639403.view.CListView;

/**
 * 重新加载Ui
 */
final class ListReloadUiRunnable implements Runnable {
	private ListReloadThread thread;
	private ListResult result;

	ListReloadUiRunnable(ListReloadThread reloadThread, ListResult listResult) {
		thread = reloadThread;
		result = listResult;
	}

	@Override
	public final void run() {
		// Clearing first keeps the new rows from being appended after the old ones.
		CListView.getListItems(thread.callback.view).clear();
		CListView.getGridItems(thread.callback.view).clear();

		CListView.setResult(thread.callback.view, result);
		CListView.notifyLoaded(thread.callback.view);
	}
}
