package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.main;

/**
 * The register-code button of NoRegDialog: sign in with a register code.
 */
final class NoRegNeutralListener implements DialogInterface.OnClickListener {
	private final NoRegDialog dialog;

	NoRegNeutralListener(NoRegDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// true asks for sign-in by register code; NoRegPositiveListener passes false for the plain
		// sign-in.
		main.requestLogin(this.dialog.owner.activity, true);
	}
}
