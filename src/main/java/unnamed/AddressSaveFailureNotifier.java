/*
 * Runnable posted to the address view's handler when an add request fails; it shows the server's
 * status message on the view's activity, which it reaches through the task's listener.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

final class AddressSaveFailureNotifier implements Runnable {

	// fields
	private AddressSaveTask task;
	private AddressSaveResponse result;

	// constructor
	AddressSaveFailureNotifier(AddressSaveTask task, AddressSaveResponse response) {
		this.task = task;
		this.result = response;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.listener.addView,
				WeShopReceiverAddressAddView.getActivity(this.task.listener.addView), this.result.statusInfo.message);
	}
}
