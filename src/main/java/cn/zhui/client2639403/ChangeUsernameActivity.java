package cn.zhui.client2639403;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import unnamed.ChangeUsernameHost;

/**
 * Changes the user name: the password confirms it, the server saves it and gives a new login
 * string.
 */
public class ChangeUsernameActivity extends BaseActivity {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHeader(getString(R.string.UserNameEdit_title), null);
		View form = LayoutInflater.from(this).inflate(R.layout.change_username, this.contentLayout, false);
		this.contentLayout.addView(form);
		new ChangeUsernameHost(this, (EditText) form.findViewById(R.id.passwordField),
				(EditText) form.findViewById(R.id.newUsernameField), form.findViewById(R.id.submitButton));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
