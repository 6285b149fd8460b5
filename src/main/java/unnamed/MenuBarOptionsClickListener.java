/*
 * Settings row handler: toggles the menu bar, then opens the adapter activity's options menu.
 */
package unnamed;

import android.view.View;

final class MenuBarOptionsClickListener implements View.OnClickListener {
	MenuBarOptionsClickListener(MenuBarAdapter menuBarAdapter) {
		adapter = menuBarAdapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.toggle();
		adapter.activity.openOptionsMenu();
	}

	private MenuBarAdapter adapter;
}
