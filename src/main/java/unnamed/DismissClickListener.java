/*
 * Dialog button handler that only dismisses its dialog; the PayTask2 constructor argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements
		android.content.DialogInterface.OnClickListener {

	DismissClickListener(PayTask2 pay2) {

	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
