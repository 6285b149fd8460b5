/*
 * Loads the receiver list through ApiClient.loadReceivers, then either shows the server's error
 * message in a dialog or hands the list to the management view and refreshes it; any exception is
 * only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

public final class AddressLoadTask2 implements Runnable {

	private WeShopReceiverAddressMgtView mgtView;
	
	public AddressLoadTask2(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}
	
	@Override
    public final void run() {
        try {
        	ReceiverInfo2 receivers = ApiClient.loadReceivers(WeShopReceiverAddressMgtView.getActivity(mgtView));
        	// A failed status shows the message in an AlertDialog whose OK button only dismisses
        	// it.
        	if (!receivers.status.success) {
        		// The dialog is built on the UI thread.
        		WeShopReceiverAddressMgtView.getActivity(mgtView).runOnUiThread(new Runnable() {
        			public void run() {
        				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(mgtView))
        				.setIcon(R.drawable.icon)
        				.setTitle(R.string.app_name)
        				.setMessage(receivers.status.message)
        				.setNeutralButton(R.string.action_ok, new ErrorDismissListener(AddressLoadTask2.this))
        				.show();
        			}
        		});
        	} else {
        		// A successful response without data leaves the view as it was.
        		if (receivers.hasData) {
        			WeShopReceiverAddressMgtView.showReceivers(mgtView, receivers);
        			WeShopReceiverAddressMgtView.updateView(mgtView);
				}
        	}
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
