/*
 * Runs an item's action on click. It picks the first action flagged as default, or else the first
 * action in the list. With several actions it also passes an InnerItem wrapping the item. With
 * exactly one it passes null, and with none or a null list the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.component.ModulePageLayout;

public final class ItemChooseClickHandler implements View.OnClickListener {

	private ModulePageLayout layout;
	private ItemEntry item;

	public ItemChooseClickHandler(ModulePageLayout layout, ItemEntry item) {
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
