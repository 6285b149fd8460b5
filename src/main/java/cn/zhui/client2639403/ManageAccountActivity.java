package cn.zhui.client2639403;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * The account screen: change the user name or the password, sign in, and the user's information.
 */
public class ManageAccountActivity extends BaseActivity {
	/**
	 * Public and not set here. It stays null until code outside this class assigns it.
	 */
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.contentLayout.addView(new ManageAccountView(this, this));
	}
}
