/*
 * Cancel button of the delete dialog: it only dismisses the dialog and ignores the listener it is
 * built from.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
    DeleteCancelListener(CartDeleteClickListener cartDeleteClickListener) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
