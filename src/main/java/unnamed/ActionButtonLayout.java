/*
 * Inflates the action_button layout into this LinearLayout and exposes its header and body
 * containers, icon and post button as public fields for the code that builds it to fill and wire.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.ActionView;

/**
	* Action Button Layout
	*/
public final class ActionButtonLayout extends LinearLayout {
	public ActionButtonLayout(ActionView actionview, Context context) {
		super(context);
		inflate(context, R.layout.action_button, this);
		// Each lookup yields null if the inflated layout lacks that id.
		headerLayout = (RelativeLayout) findViewById(R.id.top_layout);
		bodyLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
		avatar = (ImageView) findViewById(R.id.item_icon);
		button = (Button) findViewById(R.id.btn_Post);
	}

	public RelativeLayout headerLayout;
	public RelativeLayout bodyLayout;
	public ImageView avatar;
	public Button button;
}
