/*
 * Retry button of the page-load error dialog. It shows the wait dialog again and starts the view's
 * load task on a new thread, repeating the failed load.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorRetryListener3 implements DialogInterface.OnClickListener {
	
	private PageLoadErrorDialog errorDialog;
	
	ErrorRetryListener3(PageLoadErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.errorDialog.task.modulePageView.getWaitDialog(this.errorDialog.task.modulePageView).show();
		new Thread(this.errorDialog.task.modulePageView.getLoadTask(this.errorDialog.task.modulePageView)).start();					
	}
}
