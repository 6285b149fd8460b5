/*
 * Posted by the load runnable after a failed load, it shows an alert with the exception's message
 * plus retry and close buttons whose listeners reach the ActionView through parent.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.ActionView;

final class ActionViewErrorRunnable implements Runnable {

    ActionViewErrorRunnable(ActionViewLoadRunnable runnable, Exception e) {
        this.parent = runnable;
        this.error = e;
    }

    @Override
    public final void run() {
        try {
            (new AlertDialog.Builder(ActionView.getActivity(parent.actionView))).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.load_fail).setMessage(this.error.getMessage()).setPositiveButton(R.string.label_retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.label_close, new ErrorDialogCloseListener(this)).show();
            // Any exception while showing the dialog is swallowed and leaves the loaded flag
            // unset.
            ActionView.setLoaded(parent.actionView, true);
        } catch (Exception e) {
        }
    }

    ActionViewLoadRunnable parent;
    private Exception error;
}
