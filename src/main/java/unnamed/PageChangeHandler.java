/*
 * Advances a rolling module page each time a message with what 1 arrives, as PageTimerTask posts.
 * It clears the roller's gallery and point views, adds the current index's view to the gallery and
 * the next index's view to the point view, then moves the layout's current index on, wrapping to 0
 * after the last page.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2639403.component.ModulePageLayout;

public final class PageChangeHandler extends Handler {
	private ModulePageLayout pageLayout;
	private int count;
	private RollerLayout holder;
	private ModuleConfig style;
	private TextImageAdapter adapter;
	private View container;
	
	public PageChangeHandler(ModulePageLayout layout,int count, RollerLayout holder,ModuleConfig style, TextImageAdapter adapter,View container){
		pageLayout=layout;
		this.count=count;
		this.holder=holder;
		this.style=style;
		this.adapter=adapter;
		this.container=null;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			// With one page the current view is only shown again, with no animation or index
			// change.
			if (count > 1) {
					holder.roller.setAnimation(style.mode);
					holder.roller.gallery.removeAllViews();
					holder.roller.pointView.removeAllViews();
					// Example with count 3: index 0 adds views 0 and 1 and becomes 1; index 2 adds
					// views 2 and 0 and resets to 0.
					if (ModulePageLayout.getCurrentIndex(pageLayout) + 1 >= count) {
						holder.roller.gallery.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), container, null));
						holder.roller.pointView.addView(adapter.getView(0, container, null));
						ModulePageLayout.setCurrentIndex(pageLayout,0);
					} else {
						holder.roller.gallery.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), container, null));
						holder.roller.pointView.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout) + 1, container, null));
						ModulePageLayout.incrementIndex(pageLayout);
					}
			} else {
				holder.roller.gallery.removeAllViews();
				holder.roller.gallery.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), container, null));
			}
		}

	}
}
