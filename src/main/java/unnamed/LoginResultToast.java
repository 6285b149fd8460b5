/*
 * Posted by LoginTask when the server reports failure; shows the response's status message as a
 * long toast in the login activity.
 */
package unnamed;

import android.widget.Toast;

final class LoginResultToast implements Runnable {
	private LoginResponse response;
	private LoginTask task;

	LoginResultToast(LoginTask loginTask, LoginResponse loginResponse) {

		this.task = loginTask;
		this.response = loginResponse;
	}

	public final void run() {

		Toast.makeText(task.listener.owner.activity, response.status.message,
				Toast.LENGTH_LONG).show();
	}
}
