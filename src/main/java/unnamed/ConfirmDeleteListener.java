/*
 * Confirm button of the delete dialog: it closes the dialog and starts DeleteCartTask on a new
 * thread, keeping the clicked view for the fade-out that follows.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final CartDeleteClickListener parent;
    final View view;

    ConfirmDeleteListener(CartDeleteClickListener cartDeleteClickListener, View view) {
        parent = cartDeleteClickListener;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        new Thread(new DeleteCartTask(this)).start();
    }
}
