/*
 * Builds a dialog on the activity reached through the task's listener adapter, titled with the
 * new-update string and showing the prepared message. Download starts an ACTION_VIEW intent for
 * the url, and Cancel passes a listener that does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2639403.R;

/**
 * A newer version: its version and size, and a button that downloads it.
 */
final class UpdateDialogTask implements Runnable {
	private final UpdateCheckTask task;
	private final String message;
	private final String url;

	UpdateDialogTask(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.task.listener.adapter.activity).setTitle(R.string.update_new).setMessage(this.message)
				.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The url field is read when the button is clicked, through the enclosing
						// runnable.
						UpdateDialogTask.this.task.listener.adapter.activity
								.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UpdateDialogTask.this.url)));
					}
				}).setNegativeButton(R.string.cancel, new NoopDialogClickListener()).show();
	}
}
