/*
 * Click handler for a grid list tile: does nothing when the item has no actions, otherwise
 * dispatches the chosen action through the adapter's activity.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener2 implements
		android.view.View.OnClickListener {

	private GridAdapter adapter;

	private ListItem item;

	GridItemClickListener2(GridAdapter gridadapter, ListItem listitem) {
		adapter = gridadapter;
		item = listitem;
	}

	public final void onClick(View view) {
		if (item.actions == null || item.actions.size() <= 0)
			return;
		// the first action marked as default wins, else the first one
		ActionItem actionitem = item.actions.get(0);
		int j = 0;
		// Scans from index 0 and stops at the first match; e.g. with defaults at 1 and 3, index 1
		// is used.
		do {
			if (j >= item.actions.size())
				break;
			if (item.actions.get(j).isDefault) {
				actionitem = item.actions.get(j);
				break;
			}
			j++;
		} while (true);
		if (actionitem != null)
			ActionDispatcher.dispatch(adapter.activity, actionitem,
					null);
	}
}
