/*
 * Negative-button handler that only dismisses its dialog; the confirm listener passed in is never
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener{
	CancelDialogListener(ConfirmDialogClickListener confirmListener){
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
