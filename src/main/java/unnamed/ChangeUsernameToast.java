/*
 * Posted to the change-username activity's handler to show the server's status message as a long
 * toast on that handler's thread.
 */
package unnamed;

import android.widget.Toast;

final class ChangeUsernameToast implements Runnable {
	private String message;
	private ChangeUsernameTask task;

	ChangeUsernameToast(ChangeUsernameTask changeUsernameTask, String message) {
		this.task = changeUsernameTask;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, this.message,
				Toast.LENGTH_LONG).show();
	}
}
