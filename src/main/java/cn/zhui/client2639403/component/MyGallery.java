package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * A gallery that steps by itself: scrollNext and scrollPrevious may be called from any thread.
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		// Posting runs the step on the UI thread, so the daemon loops can call this; the fake
		// d-pad key moves one item with the gallery's own animation.
		post(new Runnable() {
			@Override
			public void run() {
				onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		});
	}

	public void scrollPrevious() {
		post(new Runnable() {
			@Override
			public void run() {
				onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			}
		});
	}
}
