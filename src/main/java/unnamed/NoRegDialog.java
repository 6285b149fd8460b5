/*
 * Shows the alert for having neither a stored login nor a registration key. It offers OK,
 * register-code and cancel buttons. Each button's listener is given this runnable, and through it
 * the startup task and activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;

final class NoRegDialog implements Runnable {
	final StartupTask owner;

	NoRegDialog(StartupTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.ic_dialog_alert_holo).setTitle(R.string.sorry).setMessage(
				this.owner.activity.getString(R.string.no_register_code_and_no_login_errror)).setPositiveButton(R.string.ok,
				new NoRegPositiveListener(this)).setNeutralButton(R.string.register_code,
				new NoRegNeutralListener(this)).setNegativeButton(R.string.cancel, new NoRegNegativeListener(this)).show();
	}
}
