/*
 * Share row handler: starts an ImageDownloadTask with the adapter's activity and title, leaving
 * the menu bar as it is.
 */
package unnamed;

import android.view.View;

final class MenuBarShareClickListener implements View.OnClickListener {
	MenuBarShareClickListener(MenuBarAdapter menuBarAdapter) {
		adapter = menuBarAdapter;
	}

	@Override
	public final void onClick(View view) {
		(new ImageDownloadTask(adapter.activity, adapter.title)).execute();
	}

	private MenuBarAdapter adapter;
}
