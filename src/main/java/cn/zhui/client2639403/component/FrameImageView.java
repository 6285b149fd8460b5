package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of an image module, shown whole in its frame.
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With adjustViewBounds the view takes the picture's aspect ratio, so FIT_CENTER shows all
		// of it.
		setScaleType(ScaleType.FIT_CENTER);
		setAdjustViewBounds(true);
	}
}
