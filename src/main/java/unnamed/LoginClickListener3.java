/*
 * On the login button, hides the soft keyboard using the code input's window token, then submits
 * the phone and code login on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopLoginView;

public final class LoginClickListener3 implements View.OnClickListener
{
	final WeShopLoginView view;

	public LoginClickListener3(WeShopLoginView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		// 隐藏软键盘
		WeShopLoginView.getInputManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
		// 启动登录提交
		new Thread(new LoginTask2(this)).start();
	}
}
