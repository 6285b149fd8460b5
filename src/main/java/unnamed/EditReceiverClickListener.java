/*
 * Opens the edit form from an address detail screen, passing the current ReceiverInfo with
 * IsModify true and an ActionItem of type TYPE_RECEIVER_EDIT, for request code 60234, whose result
 * AddressDetailResultListener handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopReceiverAddressDetailView;

public final class EditReceiverClickListener implements View.OnClickListener {
	
	private WeShopReceiverAddressDetailView detailView;
	
	public EditReceiverClickListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is shown and dismissed within this click, around the launch.
		WeShopReceiverAddressDetailView.getDialog(detailView).show();

        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(detailView), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(detailView));
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.TYPE_RECEIVER_EDIT;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(detailView).startActivityForResult(intent, 60234);
		
		WeShopReceiverAddressDetailView.getDialog(detailView).dismiss();
	}
}
