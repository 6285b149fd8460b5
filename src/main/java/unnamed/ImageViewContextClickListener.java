/*
 * Dialog button handler that opens ImageViewerActivity with the stored source ID as the SourceID
 * extra, started from a Context rather than an Activity; the button index is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2639403.ImageViewerActivity;

final class ImageViewContextClickListener implements android.content.DialogInterface.OnClickListener {
	

	private String sourceID;
	private Context context;
	
	ImageViewContextClickListener(Context context,String sourceID) {
		this.context = context;
		this.sourceID = sourceID;
	}
	
	public final void onClick(DialogInterface dialogInterface, int i) {
	          Intent intent = new Intent(context, ImageViewerActivity.class);
	          intent.putExtra("SourceID", sourceID);
	          context.startActivity(intent);
	}

}
