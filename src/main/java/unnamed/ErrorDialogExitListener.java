/*
 * Cancel button of the grid load error dialog: finishes the activity hosting the grid view,
 * reached through the runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListGridView;

final class ErrorDialogExitListener implements
		android.content.DialogInterface.OnClickListener {

	private ErrorDialogRunnable runnable;

	ErrorDialogExitListener(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGridView.getActivity(runnable.loader.gridView).finish();
	}
}
