/*
 * Closes the address list load error dialog when OK is tapped; the AddressLoadTask2 argument is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDismissListener implements DialogInterface.OnClickListener {
	ErrorDismissListener(AddressLoadTask2 addressLoadTask2) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
