/*
 * Receives a new quantity from the quantity dialog. It marks the order as changed only when the
 * value differs from the stored quantity, stores the value, and shows a short toast when the value
 * exceeds the item's stock.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopOrderSubmitView;

final class OrderQuantityChangeListener implements IntValueListener
{
	private QuantityDialogClickListener owner;
	
	OrderQuantityChangeListener(QuantityDialogClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onValueChanged(int value)
	{
		if (value != WeShopOrderSubmitView.getQuantity(owner.view))
			WeShopOrderSubmitView.setQuantityChanged(owner.view, true);
		
		// A value above stock is still stored; only the toast follows.
		WeShopOrderSubmitView.setQuantity(owner.view, value);
		if (value <= WeShopOrderSubmitView.getOrderItem(owner.view).stock)
			return;
		
		Toast.makeText(WeShopOrderSubmitView.getActivity(owner.view), WeShopOrderSubmitView.getActivity(owner.view).getString(R.string.quantity_invalid), 0).show();
	}
}
