package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopOrderSubmitView;

/**
 * The quantity dialog's cancel button: closes the dialog and keeps the quantity as it was.
 */
final class QuantityDecreaseListener implements View.OnClickListener {
	private final QuantityDialogClickListener owner;

	QuantityDecreaseListener(QuantityDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Only dismisses the dialog. The quantity is never touched, so the value from before the
		// dialog stays.
		WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
	}
}
