package cn.zhui.client2639403.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * A scroll view (the module page's) whose content can be pulled past its top or its end; on
 * release ScrollHandler steps it back.
 */
public class MyScrollViewTo extends ScrollView {
	/** How far the content is pulled: below 0 past the top, above 0 past the end. */
	private int scrollOffset;
	private int scrollStep;
	private boolean scrolling;
	private float lastY;
	private final ScrollHandler handler = new ScrollHandler(this);

	public MyScrollViewTo(Context context) {
		super(context);
	}

	/** Sees every touch first: a finger down stops the way back. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.scrolling = false;
		}
		// Recorded on every event seen here, so the first move that reaches onTouchEvent has a
		// starting point.
		this.lastY = event.getY();
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The content moves half as far as the finger, e.g. a 40 px drag down gives dy -20.
			int dy = (int) (this.lastY - event.getY()) / 2;
			this.lastY = event.getY();
			// Pulling past the top starts only once the content can't scroll up. Clamping at 0
			// stops a reversed drag from crossing over into an end pull.
			if (this.scrollOffset < 0 || (dy < 0 && !canScrollVertically(-1))) {
				this.scrollOffset = Math.min(0, this.scrollOffset + dy);
			} else if (this.scrollOffset > 0 || (dy > 0 && !canScrollVertically(1))) {
				this.scrollOffset = Math.max(0, this.scrollOffset + dy);
			} else {
				// Neither pulled nor at an edge: an ordinary scroll.
				break;
			}
			// The child is moved, not this view's own scroll position.
			getScrollTarget(this).scrollTo(0, this.scrollOffset);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (this.scrollOffset != 0) {
				// About a twentieth of the offset plus one in its sign, so the step is never 0:
				// -150 gives -8, and 10 gives 1.
				this.scrollStep = this.scrollOffset / 20 + (this.scrollOffset < 0 ? -1 : 1);
				this.scrolling = true;
				this.handler.sendEmptyMessage(0);
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	public static int getScrollOffset(MyScrollViewTo view) {
		return view.scrollOffset;
	}

	public static void setScrollOffset(MyScrollViewTo view, int offset) {
		view.scrollOffset = offset;
	}

	/** Moves the offset back toward 0 by the step, which has the offset's sign. */
	public static void moveScrollOffset(MyScrollViewTo view, int step) {
		view.scrollOffset -= step;
	}

	public static int getScrollStep(MyScrollViewTo view) {
		return view.scrollStep;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}

	/** The content, which is moved by the pull. */
	public static View getScrollTarget(MyScrollViewTo view) {
		return view.getChildAt(0);
	}
}
