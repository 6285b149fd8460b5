package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadStartListener2 listener) {
		
	}
	
	/**
	 * Nothing to do here, because an AlertDialog button already dismisses its dialog.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
