/*
 * Confirm button of the load-error dialog that retries by starting the list view's load runnable
 * on a new background thread, the same way scrolling loads a page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListView;

final class ErrorRetryListener2 implements DialogInterface.OnClickListener {
	private ListErrorRunnable errorRunnable;

	ErrorRetryListener2(ListErrorRunnable listErrorRunnable) {
		errorRunnable = listErrorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListView.getLoadRunnable(errorRunnable.loader.view)).start();
	}
}
