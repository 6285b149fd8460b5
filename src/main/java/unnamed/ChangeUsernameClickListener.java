/*
 * Click handler for the change-username form that keeps the host and both text fields for
 * ChangeUsernameTask to read.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2639403.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameHost owner;
	final EditText passwordField;
	final EditText usernameField;

	ChangeUsernameClickListener(ChangeUsernameHost changeUsernameHost,
			ChangeUsernameActivity activity, EditText passwordField,
			EditText usernameField) {

		this.owner = changeUsernameHost;
		this.passwordField = passwordField;
		this.usernameField = usernameField;
	}

	public final void onClick(View view) {
		// onClick runs on the UI thread, so the request runs on a new thread; each tap starts its
		// own thread and sends its own request.
		Thread thread = new Thread(new ChangeUsernameTask(this));
		thread.start();
	}
}
