/*
 * Inflates the framed-image module layout into this linear layout and exposes its framed image
 * view to callers. The page layout argument goes unused.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2639403.component.FrameImageView;
import cn.zhui.client2639403.component.ModulePageLayout;

public final class FrameImageLayout extends LinearLayout {

	public FrameImageView image;
	
	public FrameImageLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_frame_image, this);
		this.image = (FrameImageView)findViewById(R.id.framed_image);
	}

}
