/*
 * Edits the group list returned by the full view, then rebuilds the list view's adapter from that
 * list and the view's adapter option.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListFullView;

// 执行分组的第一个动作，必要时从列表中移除该分组并重建适配器
//
final class ItemRemoveClickListener implements View.OnClickListener {
	private GridItem group;
	private CListFullViewHolder adapter;

	ItemRemoveClickListener( CListFullViewHolder adapter, GridItem gridItem ) {
		this.adapter = adapter;
		this.group = gridItem;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch( this.adapter.context, this.group.actions.get(0), null);
		// Removal happens when the first action's type is 402, or when the group's type is 4 and
		// that action's state is 1; && binds tighter than ||.
		if ( this.group.actions.get(0).type == 402 ||  this.group.type == 4 &&  this.group.actions.get(0).state == 1 ) {
			CListFullView.getGroups( this.adapter.fullView ).remove(this.group);
			CListFullView.getListView( this.adapter.fullView ).setAdapter(new CListFullViewHolder( this.adapter.fullView, this.adapter.context, CListFullView.getAdapterOption( this.adapter.fullView ), CListFullView.getGroups( this.adapter.fullView ) ));
		}
	}
}
