package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2639403.ChangeUsernameActivity;

/**
 * The form of ChangeUsernameActivity: its save button checks the password and saves the name.
 */
public final class ChangeUsernameHost {
	final ChangeUsernameActivity activity;

	public ChangeUsernameHost(ChangeUsernameActivity activity, EditText passwordField, EditText usernameField, View saveButton) {
		this.activity = activity;
		// The fields go to the listener. This class keeps only the activity.
		saveButton.setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordField, usernameField));
	}
}
