/*
 * Handles a tap on the address list's add button by launching BaseActivity with an ActionItem of
 * type TYPE_RECEIVER_ADD for request code 60234, using the management view's activity and dialog
 * through AddressListInitTask.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

final class AddButtonClickListener implements View.OnClickListener {
    private AddressListInitTask owner;

    AddButtonClickListener(AddressListInitTask addressListInitTask) {
    	owner = addressListInitTask;
	}

    @Override
    public final void onClick(View v) {
    	WeShopReceiverAddressMgtView.getDialog(owner.mgtView).show();
        Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.mgtView), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.type = ActionDispatcher.TYPE_RECEIVER_ADD;
        // IsModify is false here, unlike the edit path in EditReceiverClickListener, which sets it
        // true.
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressMgtView.getActivity(owner.mgtView).startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getDialog(owner.mgtView).dismiss();
    }
}
