/*
 * Dialog button handler that ignores the button pressed and calls PayUtil.installPlugin on the pay
 * task's activity.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener implements
		android.content.DialogInterface.OnClickListener {

	private PayTask2 task;

	RetryClickListener(PayTask2 task) {
		super();
		this.task = task;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		PayUtil.installPlugin(task.activity);
	}
}
