package unnamed;

import android.content.DialogInterface;

/**
 * The close button of a web page's alert.
 */
final class AlertCloseListener implements DialogInterface.OnClickListener {
	/**
	 * The client is not kept; closing needs only the dialog.
	 */
	AlertCloseListener(FileChooserChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
