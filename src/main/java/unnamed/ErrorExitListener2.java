/*
 * Exit button of the page-load error dialog. It finishes the activity of the module page whose
 * load failed, reached through the dialog's task.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorExitListener2 implements DialogInterface.OnClickListener {
	
	private PageLoadErrorDialog errorDialog;
	
	ErrorExitListener2(PageLoadErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.errorDialog.task.modulePageView.getActivity(this.errorDialog.task.modulePageView).finish();
				
	}
}
