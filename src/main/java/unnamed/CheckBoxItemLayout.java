/*
 * Inflates the checkbox_list_item layout into this LinearLayout and keeps its checkbox in a public
 * field for callers to set and read.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.ActionView;

/**
	* CheckBox List Item Layout
	*/
public final class CheckBoxItemLayout extends LinearLayout {
	public CheckBoxItemLayout(ActionView actionview, Context context) {
		super(context);
		inflate(context, R.layout.checkbox_list_item, this);
		checkBox = (CheckBox) findViewById(R.id.checkbox);
	}

	public CheckBox checkBox;
}
