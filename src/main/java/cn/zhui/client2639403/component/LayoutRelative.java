package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;

/**
 * The container that screens are put into. With sliding on, a flat rightward swipe is taken from
 * its children; setTouchable(false) turns that off while a child (a gallery) is being touched.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean touchEnabled = true;
	public boolean slideEnabled;
	private boolean touchDown;
	private final GestureDetector detector;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	public void setTouchable(boolean touchable) {
		this.touchEnabled = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every event, the down included, goes through the detector so it sees the whole gesture;
		// a true result takes the rest of the gesture from the children.
		boolean swipe = this.detector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The touch-down mark lasts only until the gesture ends or is cancelled.
			this.touchDown = false;
		}
		return swipe;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	public static ViewParent getInterceptParent(LayoutRelative layout) {
		return layout.getParent();
	}
}
