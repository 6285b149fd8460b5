/*
 * Dialog button handler that opens ImageViewerActivity from the given activity, passing the stored
 * source ID as the SourceID extra; the button index is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2639403.ImageViewerActivity;

final class ImageViewClickListener implements android.content.DialogInterface.OnClickListener {
	

	private String sourceID;
	private Activity activity;
	
	ImageViewClickListener(Activity activity,String sourceID) {
		this.activity = activity;
		this.sourceID = sourceID;
	}
	
	public final void onClick(DialogInterface dialogInterface, int i) {
	          Intent intent = new Intent(activity, ImageViewerActivity.class);
	          intent.putExtra("SourceID", sourceID);
	          activity.startActivity(intent);
	}

}
