/*
 * Binds one action to a click listener, so that a click hands the adapter's view and that action
 * to CListGridImgTxtView.select.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListGridImgTxtView;

/**
 * A tab of CListGridImgTxtView: shows its action.
 */
final class ItemClickAction implements View.OnClickListener {
	private final ListItemAdapter adapter;
	private final ActionItem action;

	ItemClickAction(ListItemAdapter adapter, ActionItem action) {
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		CListGridImgTxtView.select(this.adapter.view, this.action);
	}
}
