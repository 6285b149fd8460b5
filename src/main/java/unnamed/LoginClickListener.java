/*
 * Login button handler that trims the username and password and, only when both are non-empty,
 * starts LoginTask on a new thread with the trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2639403.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	private EditText usernameField;
	private EditText passwordField;
	final LoginFormView owner;

	LoginClickListener(LoginFormView loginFormView, LoginActivity activity,
			EditText usernameField, EditText passwordField) {

		this.owner = loginFormView;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	public final void onClick(View view) {
		String username = this.usernameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		// Blank input, such as "   " which trims to "", is ignored without any request or message;
		// " bob " is sent as "bob".
		if (username == null || password == null || username.equals("")
				|| password.equals("")) {

		} else {
			Thread thread = new Thread(new LoginTask(this, username, password));
			thread.start();
		}
	}
}
