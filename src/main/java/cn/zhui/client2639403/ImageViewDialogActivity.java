package cn.zhui.client2639403;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/**
 * A picture (extra SourceID, its address) in a small dialog; a tap opens it in the viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		image.setId(R.id.dialogImage);
		image.setAdjustViewBounds(true);
		setContentView(image);
		// The loader gets the address only after sourceId is read from the intent. getSourceId
		// then hands the same value to the click listener.
		new ImageLoader(this).display(this, this.sourceId, image, null, 0, 0, null, 0);
		image.setOnClickListener(new OpenViewerClickListener(this));
	}

	/**
	 * Lets code outside this package read the private address, such as the click listener set
	 * above.
	 */
	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
