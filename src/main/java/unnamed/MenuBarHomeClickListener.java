package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.main;

/**
 * Returns to the main activity and closes the menu.
 */
final class MenuBarHomeClickListener implements View.OnClickListener {
	MenuBarHomeClickListener(MenuBarAdapter menuBarAdapter) {
		adapter = menuBarAdapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, main.class);
		// An existing main activity is reused and the activities above it are cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}

	private MenuBarAdapter adapter;
}
