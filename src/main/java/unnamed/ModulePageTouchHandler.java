/*
 * Reports each content touch to the activity, then disables touch on the activity's content layout
 * while the module page layout is being touched.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.ModulePageLayout;

public final class ModulePageTouchHandler implements TouchHandler {
    private ModulePageLayout pageLayout;
	private BaseActivity activity;
	
	public ModulePageTouchHandler(ModulePageLayout layout, BaseActivity activity){
		pageLayout=layout;
		this.activity=activity;
	}

	@Override
	public final void handleTouch(MotionEvent event) {
		activity.onContentTouch();
		// Checked on every event, so touchability follows the page's current touch state.
		if (ModulePageLayout.isTouching(pageLayout)) {
			activity.contentLayout.setTouchable(false);
		} else {
			activity.contentLayout.setTouchable(true);
		}
	}
}
