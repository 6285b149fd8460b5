/*
 * Adds a text view, then fetches the account text from ApiClient on a new thread and shows that
 * text, or the exception's message, back on the UI thread.
 */
package cn.zhui.client2639403;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.ApiClient;

/**
 * The signed-in user's information: name and user name (/passport/UserInfo).
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHeader(getString(R.string.user_title), null);
		final TextView info = new TextView(this);
		info.setId(R.id.userInfoText);
		info.setPadding(16, 16, 16, 16);
		this.contentLayout.addView(info);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String text;
				try {
					text = ApiClient.getAccount(UserInfoActivity.this);
				} catch (Exception e) {
					text = e.getMessage();
				}
				// A final copy is needed because the inner Runnable can capture only effectively
				// final locals, and text is assigned in two branches.
				final String shown = text;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						info.setText(shown);
					}
				});
			}
		}).start();
	}
}
