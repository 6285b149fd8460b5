/*
 * Reloads the address management view when a screen started with request code 60234 finishes with
 * result 10003, the code SubmitTask sets after a successful save; every other result is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultListener {
	
	private WeShopReceiverAddressMgtView mgtView;
	
	public AddressMgtResultListener(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 60234 || resultCode != 10003) {
			return;
        }
        
		WeShopReceiverAddressMgtView.reload(mgtView);
	}
}
