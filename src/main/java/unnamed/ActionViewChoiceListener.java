/*
 * Maps a tapped dialog index onto an ActionResult: indexes below the action count dispatch that
 * action, the next index reloads through the ActionView when the result is incomplete, and the
 * last label finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.ActionView;

public final class ActionViewChoiceListener implements DialogInterface.OnClickListener {

    public ActionViewChoiceListener(ActionView actionview, ActionResult actionResult, CharSequence choiceLabels[]) {
        this.actionView = actionview;
        this.result = actionResult;
        this.choices = choiceLabels;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // With 3 actions, an incomplete result and 5 labels: 0 to 2 dispatch, 3 reloads, 4
        // finishes.
        if (i < this.result.actions.size()) {
            ActionDispatcher.dispatch(ActionView.getActivity(this.actionView), this.result.actions.get(i), null);
        } else if (i == this.result.actions.size() && !this.result.complete) {
            ActionView.getLoadingDialog(this.actionView).show();
            (new Thread(ActionView.getLoadRunnable(this.actionView))).start();
        } else if (i == this.choices.length - 1) {
            ActionView.getActivity(this.actionView).finish();
        }
    }

    private ActionResult result;
    private ActionView actionView;
    private CharSequence choices[];
}
