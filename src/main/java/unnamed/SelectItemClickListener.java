/*
 * Returns the tapped saved address to the screen that opened the management screen: puts the
 * ReceiverInfo at this row's position in the result intent, sets result code 10002 and finishes
 * the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

final class SelectItemClickListener implements View.OnClickListener {
	private ReceiverAdapter adapter;
	private int position;
	
	SelectItemClickListener(ReceiverAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getDialog(adapter.mgtView).show();

		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getReceiverList(adapter.mgtView).receivers.get(position));
		adapter.activity.setResult(10002, intent);
		adapter.activity.finish();
		
		WeShopReceiverAddressMgtView.getDialog(adapter.mgtView).dismiss();
	}
}
