/*
 * Retry button of the grid load error dialog: shows the grid view's progress dialog again, then
 * runs its load runnable on a new thread rather than the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListGridView;

final class ErrorDialogRetryListener2 implements
		android.content.DialogInterface.OnClickListener {

	private ErrorDialogRunnable runnable;

	ErrorDialogRetryListener2(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGridView.getProgressDialog(runnable.loader.gridView).show();
		(new Thread(CListGridView.getLoadRunnable(runnable.loader.gridView))).start();
	}
}
