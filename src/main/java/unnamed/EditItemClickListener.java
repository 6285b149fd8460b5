/*
 * Opens the detail screen for one saved address: a tap on a row's edit view launches BaseActivity
 * for request code 60234 with the ReceiverInfo at this row's position and an ActionItem of type
 * TYPE_RECEIVER_DETAIL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

final class EditItemClickListener implements View.OnClickListener {
	private ReceiverAdapter adapter;
	private int position;

	EditItemClickListener(ReceiverAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getDialog(adapter.mgtView).show();

		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		// The position is fixed when ReceiverAdapter binds the row, and it indexes the receiver
		// list as it is at tap time.
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getReceiverList(adapter.mgtView).receivers.get(position));
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.TYPE_RECEIVER_DETAIL;
		intent.putExtra("ActionItem", actionItem);
		adapter.activity.startActivityForResult(intent, 60234);
		
		WeShopReceiverAddressMgtView.getDialog(adapter.mgtView).dismiss();
	}
}
