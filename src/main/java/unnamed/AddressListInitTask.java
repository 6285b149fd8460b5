/*
 * Wires up the address management view when run: attaches AddButtonClickListener to the add button
 * and sets a ReceiverAdapter on the list view.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

public final class AddressListInitTask implements Runnable {
	
	/**
	 * Package-visible so AddButtonClickListener can reach the view through its owner.
	 */
	final WeShopReceiverAddressMgtView mgtView;
	
	public AddressListInitTask(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}
	
	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(mgtView).setOnClickListener(new AddButtonClickListener(this));
		
		ReceiverAdapter adapter = new ReceiverAdapter(mgtView, WeShopReceiverAddressMgtView.getActivity(mgtView));
		WeShopReceiverAddressMgtView.getListView(mgtView).setAdapter(adapter);
	}
}
