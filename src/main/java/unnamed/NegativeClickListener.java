package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the result dialog.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {
	/**
	 * The task is not kept; closing needs only the dialog that onClick receives.
	 */
	NegativeClickListener(ResultDialogTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; nothing else changes.
		dialog.dismiss();
	}
}
