/*
 * Dialog button listener whose click handler does nothing; the constructor ignores the view passed
 * to it and keeps no reference.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopReceiverAddressAddView;

public final class AddressDialogNoopListener implements
		DialogInterface.OnClickListener {

	public AddressDialogNoopListener(WeShopReceiverAddressAddView view) {
	}

	// implementation of DialogInterface.OnClickListener
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
