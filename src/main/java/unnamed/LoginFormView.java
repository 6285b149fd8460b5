/*
 * Login form built from view_tab_login: it inflates the layout into itself, wires the submit
 * button to LoginClickListener with the two fields, and sets the activity header. LoginTask
 * reaches the activity through this view's activity field to save preferences, set the result and
 * show toasts.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2639403.LoginActivity;
import cn.zhui.client2639403.R;

public final class LoginFormView extends RelativeLayout {
	final LoginActivity activity;

	public LoginFormView(LoginActivity loginActivity, Context context) {
		super(context);
		this.activity = loginActivity;
		// The layout must be inflated before the findViewById calls below, or they find no views.
		inflate(context, R.layout.view_tab_login, this);
		EditText usernameField = (EditText) this.findViewById(R.id.usernameField);
		EditText passwordField = (EditText) this.findViewById(R.id.passwordField);
		TextView submitButton = (TextView) this.findViewById(R.id.submitButton);
		submitButton.setOnClickListener(new LoginClickListener(this,loginActivity, usernameField, passwordField));
		this.activity
				.showHeader(getResources().getString(R.string.user_login), null);
	}
}
