/*
 * Close button of the load-failure dialog: finishes the ActionView's host activity, reaching the
 * view through the error runnable and its load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.ActionView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {

    ErrorDialogCloseListener(ActionViewErrorRunnable runnable) {
        this.parent = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        ActionView.getActivity(parent.parent.actionView).finish();
    }

    private ActionViewErrorRunnable parent;
}
