/*
 * Confirm button of the download prompt. It hands the download URL to whatever app handles
 * ACTION_VIEW for it, started from the module page's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener2 implements DialogInterface.OnClickListener {	

	private String url;
	private DownloadStartListener2 listener;
	
	DownloadConfirmListener2(DownloadStartListener2 listener, String url) {
		this.listener = listener;
		this.url = url;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// No download happens here; the system picks the handling app from the URL.
		Intent downloadIntent = new Intent(Intent.ACTION_VIEW);  
	    downloadIntent.setData(Uri.parse(this.url));  
	    this.listener.modulePageView.getActivity(this.listener.modulePageView).startActivity(downloadIntent);		
	}
}
