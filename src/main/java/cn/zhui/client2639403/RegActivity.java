/*
 * Lets the user sign in with a register code. The button reads the trimmed code and, when it is
 * not empty, sends it on a new thread to the passport register-code URL. On success the returned
 * token becomes the shared login string and is stored under loginstr in the login preferences,
 * then the screen finishes with RESULT_OK on the UI thread. A failure status or any exception
 * shows its message as a toast.
 */
package cn.zhui.client2639403;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.HttpClient;
import unnamed.LoginResponse;
import unnamed.UrlConfig;

/**
 * Sign-in with a register code: the server gives the login string for a valid code. Returns
 * RESULT_OK once it is stored.
 */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHeader(getString(R.string.register_code), null);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		final EditText codeField = new EditText(this);
		codeField.setId(R.id.registerCodeField);
		codeField.setHint(R.string.register_code);
		form.addView(codeField);
		Button submit = new Button(this);
		submit.setId(R.id.submitButton);
		submit.setText(R.string.ok);
		form.addView(submit);
		this.contentLayout.addView(form);
		submit.setOnClickListener(v -> {
			final String code = codeField.getText().toString().trim();
			// An empty or blank code sends nothing and shows no message.
			if (code.length() > 0) {
				new Thread(() -> register(code)).start();
			}
		});
	}

	private void register(String code) {
		try {
			// The code is URL-encoded as UTF-8 so spaces and symbols survive the query string; the
			// common parameters are appended after it.
			final LoginResponse response = new LoginResponse(HttpClient.request(this, UrlConfig.getBaseUrl(this, "")
					+ "/passport/UserRegCode." + UrlConfig.extension + "?Code=" + URLEncoder.encode(code, "UTF-8")
					+ UrlConfig.getCommonParams(this), 0, false, true));
			if (response.status.success) {
				UrlConfig.loginStr = response.token;
				// The token is set in memory and committed to storage before the result is set and
				// the screen finishes.
				getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", response.token).commit();
				runOnUiThread(() -> {
					setResult(RESULT_OK);
					finish();
				});
			} else {
				runOnUiThread(() -> Toast.makeText(this, response.status.message, Toast.LENGTH_LONG).show());
			}
		} catch (final Exception e) {
			runOnUiThread(() -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show());
		}
	}
}
