/*
 * Animates a scroll back toward offset 0. Each message moves the offset by one step, sets it to 0
 * once it passes zero, scrolls the target there, and posts again after 5 ms until the offset is 0
 * or scrolling stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2639403.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
	private MyScrollViewTo scrollView;

	public ScrollHandler(MyScrollViewTo view){
		scrollView=view;
	}

	public final void handleMessage(Message msg) {
		if (MyScrollViewTo.getScrollOffset(scrollView) != 0 && MyScrollViewTo.isScrolling(scrollView)) {
			MyScrollViewTo.moveScrollOffset(scrollView,MyScrollViewTo.getScrollStep(scrollView));
			if ((MyScrollViewTo.getScrollStep(scrollView) < 0 && MyScrollViewTo.getScrollOffset(scrollView) > 0)
					|| (MyScrollViewTo.getScrollStep(scrollView) > 0 && MyScrollViewTo.getScrollOffset(scrollView) < 0)) {
				MyScrollViewTo.setScrollOffset(scrollView,0);// 滑到尽头
			}
			MyScrollViewTo.getScrollTarget(scrollView).scrollTo(0, MyScrollViewTo.getScrollOffset(scrollView));
			sendEmptyMessageDelayed(0, 5);
		}
	}
}
