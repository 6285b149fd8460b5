/*
 * Click listener whose only job is to call toggle on the menu bar it was built with, from whatever
 * view it is set on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.BaseMenuBar;

/**
	* MenuBar Toggle Listener
	*/
public final class MenuBarToggleListener implements View.OnClickListener {
	public MenuBarToggleListener(BaseMenuBar menubar) {
		menuBar = menubar;
	}

	@Override
	public final void onClick(View view) {
		menuBar.toggle();
	}

	private BaseMenuBar menuBar;
}
