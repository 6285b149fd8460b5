package unnamed;

import android.widget.Toast;

/**
 * Says why a change of user name could not reach the server.
 */
final class ErrorToastTask implements Runnable {
	private final ChangeUsernameTask task;
	private final Exception error;

	ErrorToastTask(ChangeUsernameTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// The toast text is the exception's own message, shown for the long duration.
		Toast.makeText(this.task.listener.owner.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
