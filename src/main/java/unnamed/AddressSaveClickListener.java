/*
 * Validates the receiver-address form when save is clicked, and copies each input into the view's
 * receiver record. The checks run in a fixed order: area, detail address, name, mobile and
 * postcode. The first one that fails shows a short toast and returns, so fields that passed
 * earlier are already stored in the record. When every check passes, it builds the display
 * address, shows the view's progress dialog and starts AddressSaveTask on a new thread, which
 * reaches the view back through this listener's addView.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener {

	// fields
	final WeShopReceiverAddressAddView addView;

	// constructor
	public AddressSaveClickListener(WeShopReceiverAddressAddView view) {
		this.addView = view;
	}

	// implementation of View.OnClickListener
	@Override
	public final void onClick(View view) {
		// 检查所在地是否用户填写完整
		if ((WeShopReceiverAddressAddView.getReceiverInfo(this.addView).province == 0)
				|| (WeShopReceiverAddressAddView.getReceiverInfo(this.addView).city == 0)
				|| (WeShopReceiverAddressAddView.getReceiverInfo(this.addView).district == 0)) {
			// A zero id for province, city or district means that level was not chosen, and any
			// one of them being zero blocks the save.
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView),
					R.string.receiver_no_area, Toast.LENGTH_SHORT).show();
			return;
		}

		// 检查详细地址是否填写
		if (WeShopReceiverAddressAddView.getAddressInput(this.addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView),
					R.string.receiver_no_address1, Toast.LENGTH_SHORT).show();
			return;
		}
		// Only text that passed the length check is stored, and it is not trimmed, so an address
		// of spaces alone still passes.
		WeShopReceiverAddressAddView.getReceiverInfo(this.addView).address = WeShopReceiverAddressAddView
				.getAddressInput(this.addView).getText().toString();

		// 检查收货人姓名是否填写
		if (WeShopReceiverAddressAddView.getNameInput(this.addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView),
					R.string.receiver_no_name, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.addView).receiverName = WeShopReceiverAddressAddView
				.getNameInput(this.addView).getText().toString();

		// 检查手机号码是否填写
		if (WeShopReceiverAddressAddView.getMobileInput(this.addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView),
					R.string.receiver_no_mobile, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.addView).mobileNumber = WeShopReceiverAddressAddView
				.getMobileInput(this.addView).getText().toString();

		// 检查邮政编码是否填写
		if (WeShopReceiverAddressAddView.getPostCodeInput(this.addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView),
					R.string.receiver_no_postcode, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.addView).postCode = WeShopReceiverAddressAddView
				.getPostCodeInput(this.addView).getText().toString();

		// The area labels and the detail address are joined with single spaces. For example,
		// labels A, B and C with the address "12 Road" give "A B C 12 Road".
		WeShopReceiverAddressAddView.getReceiverInfo(this.addView).fullAddress = WeShopReceiverAddressAddView
				.getProvinceText(this.addView).getText()
				+ " "
				+ WeShopReceiverAddressAddView.getCityText(this.addView).getText()
				+ " "
				+ WeShopReceiverAddressAddView.getDistrictText(this.addView).getText()
				+ " "
				+ WeShopReceiverAddressAddView.getReceiverInfo(this.addView).address;

		WeShopReceiverAddressAddView.getReceiverInfo(this.addView).isDefault = WeShopReceiverAddressAddView
				.getDefaultFlag(this.addView);// 是否默认地址
		// The dialog is shown here on the UI thread, and AddressSaveTask dismisses it on both its
		// normal and exception paths.
		this.addView.progressDialog.show();
		new Thread(new AddressSaveTask(this)).start();
	}

}
