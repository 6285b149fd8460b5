/*
 * Each click starts UpdateCheckTask on a new thread, so the update request stays off the UI
 * thread.
 */
package unnamed;

import android.view.View;

final class UpdateCheckListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckListener(OptionListAdapter optionListAdapter) {
		this.adapter = optionListAdapter;
	}

	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
