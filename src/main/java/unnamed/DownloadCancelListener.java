/*
 * Cancel button of the download prompt. Its onClick has an empty body, and the listener argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadListener listener) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
