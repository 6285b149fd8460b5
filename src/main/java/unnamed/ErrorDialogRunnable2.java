/*
 * Shows a failed address save's message in an AlertDialog; SubmitTask posts it to the detail
 * view's handler so the dialog is built there rather than on the worker thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopReceiverAddressDetailView;

final class ErrorDialogRunnable2 implements Runnable {

	private ActionResult result;
	private SubmitTask task;
	
	ErrorDialogRunnable2(SubmitTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.owner.detailView))
		.setIcon(R.drawable.icon)
		.setTitle(R.string.app_name)
		.setMessage(result.message)
		.setNeutralButton(R.string.action_ok, new DismissClickListener3(this))
		.show();
	}
}
