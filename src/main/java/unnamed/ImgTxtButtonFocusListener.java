/*
 * Switches the text colour of the child tagged "mText" between the menu's selected and normal
 * colours as the view gains or loses focus.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {
	public ImgTxtButtonFocusListener(ImgTxtButton button){}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.menu_selected_color));
			} else {
				((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.menu_normal_color));
			}
	}
}
