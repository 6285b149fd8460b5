/*
 * Inflates the framed-image module layout into this linear layout and keeps its framed image view
 * for callers to fill. The page layout argument is not used.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2639403.component.FrameImageView;
import cn.zhui.client2639403.component.ModulePageLayout;

public final class FrameImageItemLayout extends LinearLayout {

	public FrameImageView image;

	public FrameImageItemLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_frame_image, this);
		this.image = (FrameImageView)findViewById(R.id.framed_image);
	}

}
