/*
 * Tints the child tagged "mText" in the menu's selected colour when a finger goes down and back to
 * the normal colour when it lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener implements View.OnTouchListener {
	public ImgTxtButtonTouchListener(ImgTxtButton button){}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
				((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.menu_selected_color));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.menu_normal_color));
			}
		// Returning false lets the view go on handling the touch, such as its click.
		return false;
	}
}
