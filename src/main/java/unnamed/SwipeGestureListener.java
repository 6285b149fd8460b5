/*
 * Tracks gestures on a sliding layout. While both its touch and slide switches are on, a press
 * marks the layout as touched down, and a scroll is claimed only for a near-flat rightward drag.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2639403.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative layout;

	public SwipeGestureListener(LayoutRelative relative){
		layout=relative;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		if (layout.touchEnabled && layout.slideEnabled) {
			LayoutRelative.setTouchDown(layout,true);
		}
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(final MotionEvent e1,
			final MotionEvent e2, float distanceX, float distanceY) {
		// Either event can be null, so the scroll is declined rather than read.
		if (e1 == null || e2 == null) {
			return false;
		}
		if (layout.touchEnabled && layout.slideEnabled) {
			if (!LayoutRelative.isTouchDown(layout)) {
				if (LayoutRelative.getInterceptParent(layout)!=null) {
					LayoutRelative.getInterceptParent(layout);
				}
			}
			// 向右滑动且几乎没有垂直位移时消费该事件
			if ((e1.getX() - e2.getX()) < 0) {
				// E.g. x going from 100 to 130 while y goes from 50 to 54 is claimed; a y change
				// of 6 is not.
				if (Math.abs(e1.getY() - e2.getY()) < 6) {
					return true;
				}
			}
		}
		return false;

	}
}
