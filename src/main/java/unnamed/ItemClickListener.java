/*
 * Opens an item's default action when its row is tapped. When several actions exist, the item is
 * passed along so the dispatcher can offer the others.
 */
package unnamed;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	private ModuleItemAdapter adapter;
	private ItemEntry item;

	ItemClickListener(ModuleItemAdapter adapter, ItemEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		//查找当前默认操作
		if (item.actions != null) {
			if(item.actions.size() > 0)
			{
				// The first action is the fallback when none is marked default; the first one
				// marked default wins.
				ActionItem def = item.actions.get(0);
				//有多个操作时，选择标记为默认的操作
				for (int i = 0; i < item.actions.size(); i++) {
					ActionItem action = item.actions.get(i);
					if (action.isDefault) {
						def = item.actions.get(i);
						break;
					}
				}
				// Only multi-action items get an InnerItem wrapping the item; a single action is
				// dispatched with no extra info.
				if (item.actions.size() > 1) {
					InnerItem info = new InnerItem(true, null, item);
					ActionDispatcher.dispatch(this.adapter.context, def, info);
				} else {
					if (item.actions.size() == 1 && def != null) {
						ActionDispatcher.dispatch(this.adapter.context, def, null);
					}
				}
			}
		}
	}
}
