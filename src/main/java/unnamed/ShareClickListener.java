/*
 * On click, picks the group's default action, or its first action when none is marked, and
 * dispatches it through the owner's context. A group with several actions also passes an InnerItem
 * holding the group, and an empty or null action list does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ShareClickListener implements android.view.View.OnClickListener
{
	private ModuleState owner;
	private ItemEntry group;

	ShareClickListener(ModuleState owner, ItemEntry group)
	{
		this.owner = owner;
		this.group = group;
	}

	public final void onClick(View view)
	{
		if ((group.actions == null) || (group.actions.size() <= 0))
			return;

		ActionItem actionItem = group.actions.get(0);
		for (int i = 0; i < group.actions.size(); i++)
		{
			// Only the first action marked default is used.
			if (group.actions.get(i).isDefault)
			{
				actionItem = group.actions.get(i);
				break;
			}
		}
		if (group.actions.size() > 1)
		{
			InnerItem innerItem = new InnerItem(true, null, group);
			ActionDispatcher.dispatch((Context) owner.context, actionItem, innerItem);
			return;
		}
		if ((group.actions.size() == 1) && (actionItem != null))
			ActionDispatcher.dispatch((Context) owner.context, actionItem, (InnerItem)null);
	}
}
