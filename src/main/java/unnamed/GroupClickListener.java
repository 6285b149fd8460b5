/*
 * Click listener that dispatches the whole action list of one grid group through ActionDispatcher,
 * using the holder's context.
 */
package unnamed;

import android.view.View;

// 点击分组时执行分组的全部动作
//
final class GroupClickListener implements View.OnClickListener {
	private GridItem group;
	private CListFullViewHolder adapter;

	GroupClickListener( CListFullViewHolder adapter, GridItem gridItem ) {
		this.adapter = adapter;
		this.group = gridItem;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatchList( this.adapter.context, this.group.actions, null);
	}
}
