package cn.zhui.client2639403.component;

import android.widget.ImageView;

import cn.zhui.client2639403.BaseActivity;

/**
 * A square picture of a content grid; framed ones have a thin border.
 */
public class MyGridImageView extends ImageView {
	public MyGridImageView(BaseActivity activity, boolean framed) {
		super(activity);
		setScaleType(ScaleType.CENTER_CROP);
		if (framed) {
			// The 2 px padding over a grey background makes the border around the cropped picture.
			setPadding(2, 2, 2, 2);
			setBackgroundColor(0xffdddddd);
		}
	}
}
