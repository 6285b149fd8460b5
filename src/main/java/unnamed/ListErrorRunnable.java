/*
 * Runs on the UI thread after a load throws and shows an alert with the exception message; its
 * confirm button retries the load and its exit button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListView;

final class ListErrorRunnable implements Runnable {
	final ListLoadRunnable loader;
	private Exception error;

	ListErrorRunnable(ListLoadRunnable listLoadRunnable, Exception exception) {
		loader = listLoadRunnable;
		error = exception;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is caught and dropped, leaving no
		// dialog and no retry.
		try {
			new AlertDialog.Builder(CListView.getActivity(loader.view)).setIcon(R.drawable.ic_dialog_alert)
					.setTitle(R.string.msg_error).setMessage(error.getMessage())
					.setPositiveButton(R.string.msg_confirm, new ErrorRetryListener2(this))
					.setNegativeButton(R.string.msg_exit, new ErrorExitListener(this)).show();
		} catch (Exception e) {
		}
	}
}
