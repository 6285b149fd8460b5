/*
 * Opens the quantity picker for the order being submitted, first copying the order item's quantity
 * into the view's quantity. The first click builds a titleless dialog and shows the stock figure.
 * It then sets up the MyRange counter with the current quantity and the stock as its maximum, and
 * wires the change, submit and cancel listeners. Later clicks only reshow that cached dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MyRange;
import cn.zhui.client2639403.view.WeShopOrderSubmitView;

public final class QuantityDialogClickListener implements View.OnClickListener{
	final WeShopOrderSubmitView view;
	
	public QuantityDialogClickListener(WeShopOrderSubmitView orderSubmitView){
		view=orderSubmitView;
	}
	
	@Override
	public final void onClick(View v){
		// Runs on every click, before the dialog is either built or reshown.
		WeShopOrderSubmitView.setQuantity(view,WeShopOrderSubmitView.getOrderItem(view).quantity);
		if (WeShopOrderSubmitView.getQuantityDialog(view)==null){
			WeShopOrderSubmitView.setQuantityDialog(view,new Dialog(WeShopOrderSubmitView.getActivity(view)));
			// The no-title feature must be requested before setContentView.
			WeShopOrderSubmitView.getQuantityDialog(view).requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Tapping outside cancels the dialog, which keeps it cached for the next click.
			WeShopOrderSubmitView.getQuantityDialog(view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getQuantityDialog(view).setContentView(R.layout.weshop_order_quantity_type);
			WeShopOrderSubmitView.getQuantityDialog(view).show();
			((TextView)WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.order_quantity_count_text)).setText(""+WeShopOrderSubmitView.getOrderItem(view).stock);
			MyRange range=new MyRange(WeShopOrderSubmitView.getActivity(view));
			range=(MyRange)WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.order_quantity_product_count);
			// The counter starts at the item's current quantity and is capped at its stock.
			range.setCount(WeShopOrderSubmitView.getOrderItem(view).quantity);
			range.setMax(WeShopOrderSubmitView.getOrderItem(view).stock);
			range.setOnChange(new OrderQuantityChangeListener(this));
			WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.order_quantity_order_submit_btn).setOnClickListener(new OrderSubmitClickListener2(this));
			// The cancel button in the dialog is wired to QuantityDecreaseListener.
			WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.order_quantity_cancel_btn).setOnClickListener(new QuantityDecreaseListener(this));
		}else{
			// A reshown dialog keeps its earlier counter state; only the view's quantity was reset
			// above.
			WeShopOrderSubmitView.getQuantityDialog(view).show();
		}
	}
}
