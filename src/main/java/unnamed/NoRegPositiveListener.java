/*
 * Starts the login from the owning dialog's activity when OK is pressed, passing false where the
 * register-code button passes true.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.main;

/**
 * OK in NoRegDialog: sign in.
 */
final class NoRegPositiveListener implements DialogInterface.OnClickListener {
	private final NoRegDialog dialog;

	NoRegPositiveListener(NoRegDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		main.requestLogin(this.dialog.owner.activity, false);
	}
}
