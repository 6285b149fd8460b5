package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an icon and a label tagged "mText" (the bottom menu's cell): the label takes the
 * selected colour while the button is focused or pressed.
 */
public class ImgTxtButton extends FrameLayout {
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Focusable so d-pad or keyboard focus can highlight the label; the touch listener handles
		// presses.
		setFocusable(true);
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
	}
}
