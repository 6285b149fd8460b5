/*
 * Dialog button handler that does nothing; the dialog's own button handling still applies.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopDialogListener implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialogInterface, int i) {
	}

}
