/*
 * Toggles the menu bar, then dispatches the row's ActionItem through ActionDispatcher from the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

final class MenuBarItemClickListener implements View.OnClickListener {
	MenuBarItemClickListener(MenuBarAdapter menuBarAdapter, ActionItem actionItem) {
		adapter = menuBarAdapter;
		item = actionItem;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.toggle();
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}

	private ActionItem item;
	private MenuBarAdapter adapter;
}
