/*
 * Keeps the page layout's auto-scroll flag for one gallery in step with touches, using the
 * indicator's index into the shared flag list.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.component.ModulePageLayout;

final class GalleryTouchListener2 implements View.OnTouchListener {
	private PageIndicatorView  sender;
	
	@Override
	public final boolean onTouch(final View view,
			final MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_MOVE){
			ModulePageLayout.getAutoScrollFlags(sender.pageLayout).set(sender.pageIndex, true);
		}
		else if(event.getAction()==MotionEvent.ACTION_UP){
			ModulePageLayout.getAutoScrollFlags(sender.pageLayout).set(sender.pageIndex, false);
		}
		// Returning false lets the gallery itself still receive and handle the touch.
		return false;
	}

	public GalleryTouchListener2(PageIndicatorView indicatorView,ModulePageLayout layout) {
		sender = indicatorView;
	}
}
