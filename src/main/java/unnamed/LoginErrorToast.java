/*
 * Posted by LoginTask when the request throws; shows the exception's message as a long toast in
 * the login activity.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorToast implements Runnable {
	private Exception error;
	private LoginTask task;

	LoginErrorToast(LoginTask loginTask, Exception exception) {

		this.task = loginTask;
		this.error = exception;
	}

	public final void run() {

		Toast.makeText(task.listener.owner.activity, error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
