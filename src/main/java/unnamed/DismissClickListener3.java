/*
 * Closes the save error dialog from ErrorDialogRunnable2 when OK is tapped; its constructor
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener3 implements DialogInterface.OnClickListener {
	DismissClickListener3(ErrorDialogRunnable2 errorDialogRunnable2) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
