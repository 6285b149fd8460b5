package cn.zhui.client2639403;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.LoginFormView;

/**
 * Sign-in with user name and password; returns RESULT_OK once the login string is stored.
 */
public class LoginActivity extends BaseActivity {
	/**
	 * A main-looper handler: whatever is posted to it runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.contentLayout.addView(new LoginFormView(this, this));
	}

	/**
	 * For LoginFormView, which is outside this package.
	 */
	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
