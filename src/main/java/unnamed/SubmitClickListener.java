/*
 * Starts saving the address detail form: shows the loading dialog, then runs SubmitTask on a new
 * thread, which dismisses the dialog when the save ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopReceiverAddressDetailView;

public final class SubmitClickListener implements View.OnClickListener {
	
	final WeShopReceiverAddressDetailView detailView;
	
	public SubmitClickListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getDialog(detailView).show();
		new Thread(new SubmitTask(this)).start();
	}
}
