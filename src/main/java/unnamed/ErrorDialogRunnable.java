package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.view.CListGridView;

/**
 * Shows a load error with a retry or an exit choice, built against the grid view's activity.
 */
final class ErrorDialogRunnable implements Runnable {

	final GridHolder holder;

	private Exception error;

	ErrorDialogRunnable(GridHolder holder, Exception e) {
		this.holder = holder;
		error = e;
	}

	public final void run() {
		try {
			// Any exception while building or showing the dialog is swallowed, so a failed dialog
			// leaves the screen without a prompt.
			new AlertDialog.Builder(CListGridView.getActivity(holder.gridView))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165223,
							new ErrorDialogRetryListener2(this))
					.setNegativeButton(2131165225,
							new ErrorDialogExitListener(this)).show();
		} catch (Exception exception) {
			// the dialog is skipped when it cannot be shown
		}
	}
}
