/*
 * Background step of the refresh that runs after an activity result. It fetches the list again and
 * posts the UI update through the view's main handler only on success; a failure is printed and
 * leaves the emptied list as it is.
 */
package unnamed;

import cn.zhui.client2639403.view.CListView;

/**
 * 重新加载线程
 */
final class ListReloadThread implements Runnable {
	final ListActivityResultCallback callback;

	ListReloadThread(ListActivityResultCallback listResultCallback) {
		callback = listResultCallback;
	}

	@Override
	public final void run() {
		try {
			ListResult listResult = ApiClient.reloadList(CListView.getActivity(callback.view));
			if (listResult.status.success) {
				callback.view.mainHandler.post(new ListReloadUiRunnable(this, listResult));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
