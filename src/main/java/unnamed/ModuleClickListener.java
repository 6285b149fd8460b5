/*
 * On a click, picks the entry's first action marked default, or its first action if none is. It
 * then dispatches that action; a null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.component.ModulePageLayout;

public final class ModuleClickListener  implements View.OnClickListener{
	private ModulePageLayout pageLayout;
	private ItemEntry source;
	
	public ModuleClickListener(ModulePageLayout layout,ItemEntry g){
		pageLayout=layout;
		source=g;
	}

	@Override
	public final void onClick(View arg0) {
		if (source.actions != null && source.actions.size() > 0) {
			ActionItem selectedItem = source.actions.get(0);
			for (int i = 0; i < source.actions.size(); i++) {
				if (source.actions.get(i).isDefault) {
					selectedItem = source.actions.get(i);
					break;
				}
			}
			// With several actions, the entry itself is also passed, wrapped in an InnerItem; a
			// single action is dispatched alone.
			if (source.actions.size() > 1) {
				InnerItem innerItem = new InnerItem(true, null, source);
				ActionDispatcher.dispatch(ModulePageLayout.getContext(pageLayout), selectedItem, innerItem);
			} else if (source.actions.size() == 1 && selectedItem != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getContext(pageLayout), selectedItem, null);
			}
		}
		
	}
	
}
