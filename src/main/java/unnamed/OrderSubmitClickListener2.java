/*
 * Confirm handler of the quantity dialog: it always dismisses the dialog, then starts
 * OrderSubmitTask2 to requote the price only when the quantity changed and the address id is
 * positive.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopOrderSubmitView;

final class OrderSubmitClickListener2 implements View.OnClickListener
{
	final QuantityDialogClickListener owner;
	
	OrderSubmitClickListener2(QuantityDialogClickListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		WeShopOrderSubmitView.getQuantityDialog(owner.view).dismiss();
		if ((!WeShopOrderSubmitView.isQuantityChanged(owner.view)) || (WeShopOrderSubmitView.getAddressId(owner.view) == 0) || (WeShopOrderSubmitView.getAddressId(owner.view) <= 0))
			return;
		
		new Thread(new OrderSubmitTask2(this)).start();
	}
}
