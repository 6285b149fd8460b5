/*
 * Saves the receiver record off the UI thread, and the view's edit flag chooses between two paths.
 * In add mode it encodes the fields into a query URL for the receiver-add endpoint, sends it
 * through HttpClient and parses the reply into AddressSaveResponse. In edit mode it passes the
 * whole record to ApiClient.saveReceiver. On success it puts the record into an intent, sets
 * result code 10003 for an add or 10001 for an edit, and finishes the activity. On failure it
 * posts a notifier to the view's handler so the message is shown on the UI thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {

	// fields
	final AddressSaveClickListener listener;

	// constructor
	AddressSaveTask(AddressSaveClickListener listener) {
		this.listener = listener;
	}

	// implementation of Runnable
	@Override
	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isEditMode(this.listener.addView)) {// 如果当前是添加模式
				// The ids are inserted as they stand; the texts are URL-encoded.
				String requestUrl = UrlConfig
						.getBaseUrl(WeShopReceiverAddressAddView.getActivity(this.listener.addView),
								"")
						+ "/weshop/user/WsReceiverAdd"
						+ "."
						+ UrlConfig.extension
						+ "?Province="
						+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).province
						+ "&City="
						+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).city
						+ "&District="
						+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).district
						+ "&postCode="
						+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).postCode)
						+ "&address="
						+ URLEncoder
								.encode(WeShopReceiverAddressAddView
										.getReceiverInfo(this.listener.addView).address)
						+ "&receiverName="
						+ URLEncoder
								.encode(WeShopReceiverAddressAddView
										.getReceiverInfo(this.listener.addView).receiverName)
						+ "&mobileNumber="
						+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).mobileNumber)
						+ "&areaCode="
						+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).areaCode)
						+ "&phoneNumber="
						+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).phoneNumber)
						+ "&phoneExt="
						+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).phoneExt)
						+ "&IsDefault="
						+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).isDefault
						+ UrlConfig
								.getCommonParams(WeShopReceiverAddressAddView
										.getActivity(this.listener.addView));
				// The URL above appends UrlConfig.getCommonParams straight after the IsDefault
				// value and adds no separator of its own.
				AddressSaveResponse map = new AddressSaveResponse(
						HttpClient.request(
								WeShopReceiverAddressAddView.getActivity(this.listener.addView),
								requestUrl, 0, true, false));
				if (map.statusInfo.success) {// 如果添加成功
					Intent intent = new Intent();
					// The server-assigned id is copied into the record before the record goes into
					// the intent, so the caller receives the new id.
					WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).id = map.receiverId;
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
					// Result code 10003 marks the add path; the edit path below returns 10001, so
					// the caller can tell the two apart.
					WeShopReceiverAddressAddView.getActivity(this.listener.addView).setResult(
							10003, intent);
					WeShopReceiverAddressAddView.getActivity(this.listener.addView).finish();
				} else {
					// The message must be shown on the UI thread, so a notifier is posted to the
					// view's handler instead of showing it here.
					WeShopReceiverAddressAddView.getHandler(this.listener.addView).post(
							new AddressSaveFailureNotifier(this, map));
				}
			} else { // 否则当前是编辑模式
				ActionResult result = ApiClient
						.saveReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.addView),
								WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
				if (result.success) {// 如果编辑成功
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
					WeShopReceiverAddressAddView.getActivity(this.listener.addView).setResult(
							10001, intent);
					WeShopReceiverAddressAddView.getActivity(this.listener.addView).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.listener.addView).post(
							new EditAddressSaveFailureNotifier(this, result));
				}
			}
			// Reached after both success and failure; on success the activity has already been
			// asked to finish.
			this.listener.addView.progressDialog.dismiss();
		} catch (Exception e) {
			// Any exception only dismisses the dialog and prints the trace; the user sees no
			// message and the activity stays open.
			this.listener.addView.progressDialog.dismiss();
			e.printStackTrace();
		}
	}

}
