/*
 * Panel for a framed text module: it inflates its own layout into itself and exposes the title
 * view, found by id, for callers to set. The layout argument goes unused.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2639403.component.FrameTextView;
import cn.zhui.client2639403.component.ModulePageLayout;

public final class FrameTextPanel extends LinearLayout
{
    public FrameTextView titleView;

    public FrameTextPanel(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_frame_text, this);
        this.titleView = ((FrameTextView)findViewById(R.id.titleView));
    }
}
