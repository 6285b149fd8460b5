/*
 * Forwards a refresh row tap to the menu bar's refresh listener when one is set, otherwise does
 * nothing; unlike other rows it does not toggle the bar.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.BaseMenuBar;

final class MenuBarRefreshClickListener implements View.OnClickListener {
	MenuBarRefreshClickListener(MenuBarAdapter menuBarAdapter) {
		adapter = menuBarAdapter;
	}

	@Override
	public final void onClick(View view) {
		if (BaseMenuBar.getRefreshListener(adapter.menuBar) != null) {
			BaseMenuBar.getRefreshListener(adapter.menuBar).onRefresh();
		}
	}

	private MenuBarAdapter adapter;
}
