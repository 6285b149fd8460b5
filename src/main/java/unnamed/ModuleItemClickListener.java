/*
 * Handles clicks on a list or grid by looking up the entry at the clicked position in the shared
 * item list. It chooses the first default action, or else the first action. If several actions
 * exist it dispatches with an InnerItem wrapping the entry, and if one exists it dispatches with
 * null. An entry with no actions is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2639403.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {

	private ModulePageLayout layout;
	private ArrayList items;

	public ModuleItemClickListener(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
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
