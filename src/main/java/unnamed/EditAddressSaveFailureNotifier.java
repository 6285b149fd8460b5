/*
 * Runnable posted to the address view's handler when an edit save fails; it shows the ActionResult
 * message on the view's activity, which it reaches through the task's listener.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

final class EditAddressSaveFailureNotifier implements Runnable {

	// fields
	private ActionResult result;
	private AddressSaveTask task;

	// constructor
	EditAddressSaveFailureNotifier(AddressSaveTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.listener.addView,
				WeShopReceiverAddressAddView.getActivity(task.listener.addView), result.message);
	}
}
