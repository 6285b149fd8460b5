/*
 * Click handler for a dialog listing a group's actions. An index inside the action list dispatches
 * that action. The index just after the list, while the group is not complete, runs the grid's
 * load runnable on a new thread. For example, with 5 actions, indices 0 to 4 dispatch and index 5
 * starts the load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListGridView;

public final class ItemDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	public ItemDialogClickListener(CListGridView listgridview, ActionResult actionresult, Context context, CharSequence xcharsequence[]) 
	{
		gridView = listgridview;
		group = actionresult;
		this.context = context;
		items = xcharsequence;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		if (i < group.actions.size())
			ActionDispatcher.dispatch(context, group.actions.get(i), null);
		else if (i == group.actions.size() && !group.complete)
			(new Thread(CListGridView.getLoadRunnable(gridView))).start();
		else {
			CharSequence[] current = items;
		}
	}

	private CharSequence items[];

	private ActionResult group;

	private CListGridView gridView;

	private Context context;
}
