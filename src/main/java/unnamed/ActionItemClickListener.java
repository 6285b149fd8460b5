/*
 * Button listener made by ActionViewBuildRunnable: a tap hands its one action item and the shared
 * item list to ActionView.performItemAction, with the tapped view's context and the runnable's
 * ActionView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.ActionView;

import java.util.ArrayList;

final class ActionItemClickListener implements View.OnClickListener {

    ActionItemClickListener(ActionViewBuildRunnable runnable, ActionItem actionItem, ArrayList arraylist) {
        this.parent = runnable;
        this.item = actionItem;
        this.items = arraylist;
    }

    @Override
    public final void onClick(View view) {
        ActionView.performItemAction(parent.actionView, view.getContext(), this.item, this.items);
    }

    private ActionViewBuildRunnable parent;
    private ArrayList items;
    private ActionItem item;
}
