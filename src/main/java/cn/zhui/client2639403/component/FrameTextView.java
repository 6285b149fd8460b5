package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/**
 * The text of a text module or a tab, framed in its module's colours.
 */
public class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * State 1 is the selected look, 2 the normal one; frame mode 1 draws a frame in the text
	 * colour, any other mode fills the background.
	 */
	public void applyStyle(ModuleConfig config, int state, int frameMode) {
		// Any state other than 1 gets the normal colour.
		int color = state == 1 ? config.selectedColor : config.normalColor;
		setTextColor(config.titleColor);
		if (frameMode == 1) {
			android.graphics.drawable.GradientDrawable frame = new android.graphics.drawable.GradientDrawable();
			frame.setStroke(2, color);
			setBackground(frame);
		} else {
			// The mask keeps the colour's RGB and cuts its alpha, e.g. 0xff2196f3 becomes
			// 0x332196f3, a faint tint.
			setBackgroundColor(color & 0x33ffffff);
		}
	}
}
