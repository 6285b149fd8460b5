package unnamed;

import android.content.DialogInterface;

/**
 * Cancel in NoRegDialog: without a login the app can't go on, so it closes.
 */
final class NoRegNegativeListener implements DialogInterface.OnClickListener {
	private final NoRegDialog dialog;

	NoRegNegativeListener(NoRegDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Finishes the owning activity, not just the dialog.
		this.dialog.owner.activity.finish();
	}
}
