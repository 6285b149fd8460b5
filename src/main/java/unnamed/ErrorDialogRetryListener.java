/*
 * Retry button of the load-failure dialog: shows the ActionView's loading dialog again and reruns
 * the view's load runnable on a new thread, which dismisses that dialog when it ends.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.ActionView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

    ErrorDialogRetryListener(ActionViewErrorRunnable runnable) {
        this.parent = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        ActionView.getLoadingDialog(parent.parent.actionView).show();
        (new Thread(ActionView.getLoadRunnable(parent.parent.actionView))).start();
    }

    private ActionViewErrorRunnable parent;
}
