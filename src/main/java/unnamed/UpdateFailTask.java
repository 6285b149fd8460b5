/*
 * Shows the status message from the update reply in a dialog titled with the new-update string.
 * The OK listener does nothing, so the button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;

/**
 * No newer version (or the check failed): the server's message.
 */
final class UpdateFailTask implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateResponse response;

	UpdateFailTask(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.task.listener.adapter.activity).setTitle(R.string.update_new)
				.setMessage(this.response.status.message).setPositiveButton(R.string.ok, new NoopDialogClickListener()).show();
	}
}
