/*
 * Posted when a fetched target reports failure: shows that ActionResult in the ActionView's result
 * dialog, then marks the view loaded.
 */
package unnamed;

import cn.zhui.client2639403.view.ActionView;

final class ActionViewLoadDoneRunnable implements Runnable {

    ActionViewLoadDoneRunnable(ActionViewLoadRunnable runnable, ActionResult actionResult) {
        parent = runnable;
        result = actionResult;
    }

    @Override
    public final void run() {
        parent.actionView.showResultDialog(result);
        ActionView.setLoaded(parent.actionView, true);
    }

    private ActionViewLoadRunnable parent;
    private ActionResult result;
}
