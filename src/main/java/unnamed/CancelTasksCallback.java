/*
 * Cancels the detail page's favorite task and load task with cancel(true) when the cancel callback
 * fires. The null checks skip any task that was never created.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopDetailPageView;

public final class CancelTasksCallback implements CancelCallback {

	private WeShopDetailPageView view;

	public CancelTasksCallback(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onCancel() {
		if (WeShopDetailPageView.getFavoriteTask(view) != null) {
			WeShopDetailPageView.getFavoriteTask(view).cancel(true);
		}
		if (WeShopDetailPageView.getLoadTask(view) != null) {
			WeShopDetailPageView.getLoadTask(view).cancel(true);
		}
	}
}
