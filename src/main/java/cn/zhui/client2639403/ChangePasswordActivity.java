package cn.zhui.client2639403;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.HttpClient;
import unnamed.LoginResponse;
import unnamed.UrlConfig;

/**
 * Changes the password: the old one confirms it (/passport/UserPassEdit).
 */
public class ChangePasswordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHeader(getString(R.string.account_pass_update), null);
		final View form = LayoutInflater.from(this).inflate(R.layout.change_password, this.contentLayout, false);
		this.contentLayout.addView(form);
		form.findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String old = ((EditText) form.findViewById(R.id.passwordField)).getText().toString();
				final String fresh = ((EditText) form.findViewById(R.id.newPasswordField)).getText().toString();
				new Thread(new Runnable() {
					@Override
					public void run() {
						change(old, fresh);
					}
				}).start();
			}
		});
	}

	private void change(String old, String fresh) {
		String message;
		boolean done = false;
		try {
			LoginResponse response = new LoginResponse(HttpClient.request(this, UrlConfig.getBaseUrl(this, "")
					+ "/passport/UserPassEdit." + UrlConfig.extension + "?PassWord=" + URLEncoder.encode(old, "UTF-8")
					+ "&NewPassWord=" + URLEncoder.encode(fresh, "UTF-8") + UrlConfig.getCommonParams(this), 0, false, true));
			message = response.status.message;
			done = response.status.success;
		} catch (Exception e) {
			message = e.getMessage();
		}
		final String text = message;
		final boolean finished = done;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ChangePasswordActivity.this, text, Toast.LENGTH_LONG).show();
				if (finished) {
					finish();
				}
			}
		});
	}
}
