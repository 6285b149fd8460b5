package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import cn.zhui.client2639403.R;

/**
 * The account dialogs of a screen: sign in (or register, or leave), sign out, and exit. Their
 * buttons reach the screen through host.
 */
public final class DialogHost {
	/** The screen that shows the dialogs. */
	static final class Host {
		final Activity activity;

		Host(Activity activity) {
			this.activity = activity;
		}
	}

	/**
	 * Every button listener gets this DialogHost and reaches the activity through host.
	 */
	final Host host;

	public DialogHost(Activity activity) {
		this.host = new Host(activity);
	}

	/** Sign in, register with a code, or close the screen. */
	public final void showLogin() {
		// The three buttons: positive signs in, neutral registers with a code, negative closes the
		// screen.
		new AlertDialog.Builder(this.host.activity).setTitle(R.string.user_login)
				.setMessage(R.string.no_register_code_and_no_login_errror)
				.setPositiveButton(R.string.user_login, new LoginClickListener2(this))
				.setNeutralButton(R.string.register_code, new RegisterClickListener(this))
				.setNegativeButton(R.string.button_exit, new FinishClickListener(this)).show();
	}

	/** Asks before signing out. */
	public final void showLogout() {
		// Cancel only closes the dialog, as any AlertDialog button does.
		new AlertDialog.Builder(this.host.activity).setTitle(R.string.logout).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.ok, new LogoutClickListener(this))
				.setNegativeButton(R.string.cancel, new NoopDialogClickListener()).show();
	}

	/** Asks before leaving the app. */
	public final void showExit() {
		new AlertDialog.Builder(this.host.activity).setTitle(R.string.button_exit).setMessage(R.string.exit_confirm)
				.setPositiveButton(R.string.ok, new ExitClickListener(this))
				.setNegativeButton(R.string.cancel, new NoopDialogClickListener()).show();
	}
}
