/*
 * On tap, runs the stored target's first action item through ActionView.performItemAction, paired
 * with the sub-items of the ActionView's current target.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.ActionView;

public final class ActionViewItemClickListener implements View.OnClickListener {

    public ActionViewItemClickListener(ActionView actionview, ActionTarget actionTarget) {
        actionView = actionview;
        this.group = actionTarget;
    }

    @Override
    public final void onClick(View view) {
        // get(0) needs group.items to be non-empty.
        ActionView.performItemAction(actionView, ActionView.getActivity(actionView), group.items.get(0), ActionView.getTarget(actionView).subItems);
    }

    private ActionTarget group;
    private ActionView actionView;
}
