/*
 * Item-click listener over a shared item list. It takes the entry at the clicked position and
 * picks the first action flagged as default, or else the first action. It dispatches that action
 * with an InnerItem wrapping the entry when several actions exist, or with null when there is
 * exactly one. The position must index the list, which must hold ItemEntry objects.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2639403.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickHandler implements AdapterView.OnItemClickListener {

	private ModulePageLayout layout;
	private ArrayList items;

	public ModuleItemClickHandler(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// A null or empty action list makes the click do nothing.
		if(((ItemEntry)this.items.get(position)).actions != null && ((ItemEntry)this.items.get(position)).actions.size() > 0) {
			ItemEntry item = (ItemEntry)this.items.get(position);
			ActionItem ai = item.actions.get(0);
			for(int i=0; i<item.actions.size();i++){
				if(item.actions.get(i).isDefault) {
					ai = item.actions.get(i);
					break;
				}
			}
			if(item.actions.size() > 1) {
				InnerItem ii = new InnerItem(true, null, item);
				ActionDispatcher.dispatch(ModulePageLayout.getContext(this.layout),  ai, ii);
			} else if(item.actions.size() == 1 && ai != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getContext(this.layout),  ai, null);
			}
		}
	}

}
