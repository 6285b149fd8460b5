/*
 * Shows the exception message from a failed person-detail load, with Retry and Back buttons.
 * DialogStartThreadListener and DialogFinishListener handle those buttons through this object's
 * task field. Errors while building the dialog are printed and swallowed.
 */
package unnamed;

import cn.zhui.client2639403.R;

import android.app.AlertDialog;

final class PersonDetailErrorDialog implements Runnable {
	
	final PersonDetailLoadTask task;
	private Exception exception;
	
	PersonDetailErrorDialog(PersonDetailLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(this.task.personDetailView.getActivity(this.task.personDetailView))
			.setIcon(R.drawable.icon_warn)
			.setTitle(R.string.app_name)
			.setMessage(this.exception.getMessage())
			.setPositiveButton(R.string.button_retry, new DialogStartThreadListener(this))
			.setNegativeButton(R.string.button_back, new DialogFinishListener(this))
			.show();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
