/*
 * Opens the messages action for a tapped row by building an action item whose parameters name the
 * row's user as ToUID with ItemId 0, dispatched from the adapter's activity.
 */
package unnamed;

import android.view.View;

final class LastListItemClickListener implements View.OnClickListener
{
	private LastListAdapter adapter;
	private MessageItem item;

	LastListItemClickListener(LastListAdapter adapter, MessageItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		ActionItem actionItem = new ActionItem();

		actionItem.type = ActionDispatcher.TYPE_MESSAGES;
		actionItem.actionParam = "&ToUID=" + this.item.userId + "&ItemId=0";

		ActionDispatcher.dispatch(this.adapter.activity, actionItem, null);
	}

}
