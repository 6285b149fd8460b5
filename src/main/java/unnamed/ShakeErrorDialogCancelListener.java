/*
 * Cancel button handler for the shake error dialog; it does nothing itself, and the dialog closes
 * on its own after the click.
 */
package unnamed;

import android.content.DialogInterface;

final class ShakeErrorDialogCancelListener implements android.content.DialogInterface.OnClickListener {

	ShakeErrorDialogCancelListener(ShakeErrorDialogRunnable shakeerrordialogrunnable)
	{
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
