/*
 * Inflates a layout named at run time into itself and sizes it to full page width with a height of
 * 5/8 of that; a width of 800 gives 500. View.inflate with this as root returns this layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2639403.component.ModulePageLayout;

public final class InflatedViewLayout extends LinearLayout {

	public View view;
	
	public InflatedViewLayout(ModulePageLayout layout, Context context, String viewName) {
		super(context);
		this.view = View.inflate(context, DensityUtil.getLayoutResId(context, viewName), this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ModulePageLayout.getWidth(layout), 5 * ModulePageLayout.getWidth(layout) / 8);
		view.setLayoutParams(params);
	}

}
