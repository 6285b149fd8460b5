/*
 * Row view for a framed text module: it inflates its layout into itself and keeps the title view
 * for callers to fill. The layout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.FrameTextView;
import cn.zhui.client2639403.component.ModulePageLayout;

public final class FrameTextBox extends LinearLayout {
	public FrameTextView titleView;

	public FrameTextBox(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.frame_text, this);
		this.titleView = (FrameTextView) findViewById(R.id.title);
	}
}
