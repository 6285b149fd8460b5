/*
 * Switches a CListFullView to the tapped GridItem's type: it goes back to page 1, stores the
 * item's value as the action item's actionParam, asks for the list to be reset, runs
 * beforeTypeChange, then reloads on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListFullView;

final class CListFullTypeListener implements View.OnClickListener {

    CListFullTypeListener(CListFullViewHolder holder, GridItem gridItem) {
        owner = holder;
        entry = gridItem;
    }

    @Override
    public final void onClick(View view) {
        CListFullView.setPage(owner.fullView, 1);
        CListFullView.getActionItem(owner.fullView).actionParam = entry.value;
        CListFullView.setResetList(owner.fullView, true);

        CListFullView.beforeTypeChange(owner.fullView);
        new Thread(CListFullView.getLoadRunnable(owner.fullView)).start();
    }

	private GridItem entry;
    private CListFullViewHolder owner;
}
