/*
 * Title click handler for ItemAdapter2 rows: first stores the row's action as the grid view's
 * selected action, then has the grid view apply the selection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListGridView;

final class ItemTextClickListener implements
		android.view.View.OnClickListener {

	private ItemAdapter2 adapter;

	private ActionItem item;

	ItemTextClickListener(ItemAdapter2 itemadapter2, ActionItem actionitem) {
		adapter = itemadapter2;
		item = actionitem;
	}

	public final void onClick(View view) {
		CListGridView.setSelectedAction(adapter.gridView, item);
		CListGridView.applySelectedAction(adapter.gridView);
	}
}
