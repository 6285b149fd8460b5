/*
 * On click, picks the item's first default action, or else its first action, and dispatches it.
 * The dispatch carries an InnerItem wrapping the item when several actions exist, and null when
 * only one exists. A null or empty action list makes the click a no-op.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.component.ModulePageLayout;

public final class ItemChooseClickListener implements View.OnClickListener {

	private ModulePageLayout layout;
	private ItemEntry item;

	public ItemChooseClickListener(ModulePageLayout layout, ItemEntry item) {
		this.layout = layout;
		this.item = item;
	}

	public final void onClick(View v) {
		if(this.item.actions != null && this.item.actions.size() > 0) {
			ActionItem ai = this.item.actions.get(0);
			for(int i=0; i<this.item.actions.size();i++){
				if(this.item.actions.get(i).isDefault) {
					ai = this.item.actions.get(i);
					break;
				}
			}
			if(this.item.actions.size() > 1) {
				InnerItem ii = new InnerItem(true, null, this.item);
				ActionDispatcher.dispatch(ModulePageLayout.getContext(this.layout),  ai, ii);
			} else if(this.item.actions.size() == 1 && ai != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getContext(this.layout),  ai, null);
			}
		}
	}

}
