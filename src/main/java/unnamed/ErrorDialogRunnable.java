/*
 * Shows the notice dialog for a failed grid load, with the exception's message as text, a retry
 * button and a cancel button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListGridView;

final class ErrorDialogRunnable implements Runnable {

	/**
	 * Package-visible so that both button listeners can reach the grid view through it.
	 */
	final GridLoadRunnable loader;

	private Exception error;

	ErrorDialogRunnable(GridLoadRunnable loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView.getActivity(loader.gridView))
					.setIcon(R.drawable.dialog_alert_icon)
					.setTitle(R.string.dialog_title_notice)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.button_retry_label,
							new ErrorDialogRetryListener2(this))
					.setNegativeButton(R.string.button_cancel_label,
							new ErrorDialogExitListener(this)).show();
		} catch (Exception exception) {
			// the dialog is skipped when it cannot be shown
		}
	}
}
