/*
 * Inflates the grid module layout into this linear layout and keeps its grid view for callers. The
 * page layout argument goes unused.
 */
package unnamed;

import cn.zhui.client2639403.R;
import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2639403.component.ModulePageLayout;
import cn.zhui.client2639403.component.MyGridView;

public final class GridModuleLayout extends LinearLayout {

	public MyGridView grid;
	
	public GridModuleLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_grid, this);
		this.grid = (MyGridView)findViewById(R.id.grid);
	}

}
