/*
 * Handles taps on any grid other than the main menu grid. A group with several actions dispatches
 * its first action together with an InnerItem holding the group, a group with one action
 * dispatches that action alone, and a group with no actions does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2639403.main;

public final class GridItemClickListener implements AdapterView.OnItemClickListener
{
	private main owner;

	public GridItemClickListener(main owner)
	{
		this.owner = owner;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		InnerItem innerItem;
		// Taps from the menu grid, or at a position past the last configured group, return at
		// once.
		if ((parent != main.getMenuGrid(this.owner)) && (main.getConfig(this.owner).groups.size() > position))
		{
			if (main.getConfig(this.owner).groups.get(position).actions.size() > 1)
			{
				ShareGroup group = main.getConfig(this.owner).groups.get(position);
				innerItem = new InnerItem(true, group, null);
				ActionDispatcher.dispatch(this.owner, main.getConfig(this.owner).groups.get(position).actions.get(0), innerItem);
			}
		}
		else
			return;
		if (main.getConfig(this.owner).groups.get(position).actions.size() == 1)
		{
			ActionDispatcher.dispatch(this.owner, main.getConfig(this.owner).groups.get(position).actions.get(0), null);
			return;
		}
	}
}
