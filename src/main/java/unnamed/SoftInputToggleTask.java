/*
 * TimerTask that calls toggleSoftInput with no show flags and HIDE_NOT_ALWAYS as the hide flag, so
 * the keyboard flips between shown and hidden. It runs on the Timer's background thread, not the
 * UI thread.
 */
package unnamed;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2639403.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class SoftInputToggleTask extends TimerTask {

	// fields
	private WeShopShopHomeView shopView;

	// constructor
	public SoftInputToggleTask(WeShopShopHomeView view) {
		this.shopView = view;
	}

	// implementation of TimerTask
	@Override
	public final void run() {
		// 调用系统默认的软键盘
		InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(
				this.shopView).getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
