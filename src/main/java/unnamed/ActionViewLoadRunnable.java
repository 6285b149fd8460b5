/*
 * Background job that fetches an ActionView's target through ApiClient using the view's action
 * item, stores it on the view and dismisses the loading dialog. A successful target is shown at
 * once; a failed result or any exception is posted to the view's handler as a runnable that shows
 * a dialog.
 */
package unnamed;

import cn.zhui.client2639403.view.ActionView;

/*
ActionView Load Task Runnable
*/
public final class ActionViewLoadRunnable implements Runnable {
    public ActionViewLoadRunnable(ActionView actionview) {
        actionView = actionview;
    }

    @Override
    public final void run() {
        try {
            ActionView.setTarget(actionView, ApiClient.fetchTarget(ActionView.getActivity(actionView), ActionView.getActionItem(actionView).zid, ActionView.getActionItem(actionView).actionId, ActionView.getActionItem(actionView).sourceId, ActionView.getActionItem(actionView).actionParam, ActionView.getActionItem(actionView), false));
            ActionView.getLoadingDialog(actionView).dismiss();
            if (ActionView.getTarget(actionView).result.success) {
                ActionView.showTarget(actionView);
                ActionView.setLoaded(actionView, true);
            } else {
                ActionResult actionresult = ActionView.getTarget(actionView).result;
                actionView.handler.post(new ActionViewLoadDoneRunnable(this, actionresult));
            }
        } catch (Exception ex) {
            // Also dismissed here, since a throwing fetch skips the dismiss above.
            ActionView.getLoadingDialog(actionView).dismiss();
            actionView.handler.post(new ActionViewErrorRunnable(this, ex));
        }

    }

    final ActionView actionView;
}
