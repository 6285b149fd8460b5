/*
 * Saves the detail view's receiver through ApiClient.saveReceiver on a worker thread. On failure
 * it posts an ErrorDialogRunnable2 to the view's handler; on success it sets result 10003 and
 * finishes, which AddressMgtResultListener answers by reloading the list. The loading dialog is
 * dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopReceiverAddressDetailView;

final class SubmitTask implements Runnable {
	final SubmitClickListener owner;
	
	SubmitTask(SubmitClickListener submitClickListener) {
		owner = submitClickListener;
	}

	@Override
	public final void run() {
		// The flag is set before the call and stays set even if the save fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(owner.detailView).isDefault = true;	//新修改或增加的地址设成默认

		try {
			ActionResult result = ApiClient.saveReceiver(WeShopReceiverAddressDetailView.getActivity(owner.detailView), WeShopReceiverAddressDetailView.getReceiverInfo(owner.detailView));
			if (!result.success) {
				WeShopReceiverAddressDetailView.getHandler(owner.detailView).post(new ErrorDialogRunnable2(this, result));
			} else {
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(owner.detailView).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(owner.detailView).finish();
			}
			WeShopReceiverAddressDetailView.getDialog(owner.detailView).dismiss();
		} catch (Exception ex) {
            WeShopReceiverAddressDetailView.getDialog(owner.detailView).dismiss();
			ex.printStackTrace();
		}
	}
}
