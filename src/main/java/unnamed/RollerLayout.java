/*
 * Inflates the roller module layout into this linear layout and keeps its roller view for callers.
 * The page layout argument goes unused.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2639403.component.ModulePageLayout;
import cn.zhui.client2639403.component.MyRoller;

public final class RollerLayout extends LinearLayout {

	public MyRoller roller;

	public RollerLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_roller, this);
		this.roller = (MyRoller)findViewById(R.id.roller);
	}

}
