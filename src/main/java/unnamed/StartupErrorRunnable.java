/*
 * Hides the loading view, shows the error view and fills its text with the network-exception
 * string and, on a second line, the exception's message.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2639403.R;

/**
 * Shows why the start-up failed in place of the loading text.
 */
final class StartupErrorRunnable implements Runnable {
	private final StartupTask owner;
	private final Exception error;

	StartupErrorRunnable(StartupTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	/**
	 * It touches the activity's views, so it has to run on that activity's UI thread.
	 */
	@Override
	public final void run() {
		this.owner.activity.findViewById(R.id.loadingContent).setVisibility(View.GONE);
		this.owner.activity.findViewById(R.id.errorContent).setVisibility(View.VISIBLE);
		((TextView) this.owner.activity.findViewById(R.id.errorText)).setText(
				this.owner.activity.getString(R.string.network_exception) + "\n" + this.error.getMessage());
	}
}
