/*
 * Handles a choice in a list dialog whose entries are the result's actions, followed by a "more"
 * entry. An index below the action count dispatches that action, and the index equal to the count
 * loads the next page on a background thread while the result is not complete.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListView;

/**
 * 列表项单击事件监听器
 */
public final class ListItemClickListener implements DialogInterface.OnClickListener {
	private CListView view;
	private ActionResult data;
	private Context context;
	private CharSequence[] items;

	public ListItemClickListener(CListView view, ActionResult data, Context context, CharSequence[] items) {
		this.view = view;
		this.data = data;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, indices 0 to 2 dispatch, and index 3 loads more only while
		// complete is false.
		if (which < data.actions.size()) {
			/* Action */
			ActionDispatcher.dispatch(context, data.actions.get(which), null);
		} else if ((which == data.actions.size()) && (data.complete == false)) {
			/* ListMore */
			new Thread(CListView.getLoadRunnable(view)).start();
		} else {
			CharSequence[] chars = this.items;
		}
	}
}
