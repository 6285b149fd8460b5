/*
 * Shows the caught exception's message as a long toast on the activity reached through the update
 * task's listener adapter.
 */
package unnamed;

import android.widget.Toast;

/**
 * The update check could not reach the server.
 */
final class UpdateErrorTask implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	UpdateErrorTask(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(this.task.listener.adapter.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
