package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Shows one row at a time: the current row (gallery) leaves as the next (pointView) comes in.
 */
public class MyRoller extends FrameLayout {
	public final FrameLayout gallery;
	public final FrameLayout pointView;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.gallery = new FrameLayout(context);
		this.pointView = new FrameLayout(context);
		addView(this.gallery);
		addView(this.pointView);
	}

	/** Mode 1 moves the rows sideways, any other mode upwards. */
	public void setAnimation(int mode) {
		boolean sideways = mode == 1;
		// Mode 1: the current row slides out to the left by its own width as the next comes in
		// from the right. Otherwise the current row goes up and the next rises from below.
		this.gallery.startAnimation(slide(0, sideways ? -1 : 0, 0, sideways ? 0 : -1));
		this.pointView.startAnimation(slide(sideways ? 1 : 0, 0, sideways ? 0 : 1, 0));
	}

	private static Animation slide(float fromX, float toX, float fromY, float toY) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(500);
		// FillAfter keeps both rows where the 500 ms slide ends.
		animation.setFillAfter(true);
		return animation;
	}
}
