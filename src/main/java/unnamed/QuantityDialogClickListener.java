package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MyRange;
import cn.zhui.client2639403.view.WeShopOrderSubmitView;

/**
 * Opens the quantity dialog, building it once and reusing it on later clicks.
 */
public final class QuantityDialogClickListener implements View.OnClickListener{
	final WeShopOrderSubmitView view;
	
	public QuantityDialogClickListener(WeShopOrderSubmitView orderSubmitView){
		view=orderSubmitView;
	}
	
	@Override
	public final void onClick(View v){
		// Records the current buy count each time the dialog opens, before the dialog is shown.
		WeShopOrderSubmitView.a(view,WeShopOrderSubmitView.e(view).g);
		if (WeShopOrderSubmitView.j(view)==null){
			WeShopOrderSubmitView.a(view,new Dialog(WeShopOrderSubmitView.a(view)));
			// Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
			WeShopOrderSubmitView.j(view).requestWindowFeature(1);
			WeShopOrderSubmitView.j(view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.j(view).setContentView(R.layout.weshop_order_quantity_type);
			// Shown before the lookups below, then reused through j on later clicks.
			WeShopOrderSubmitView.j(view).show();
			((TextView)WeShopOrderSubmitView.j(view).findViewById(R.id.order_quantity_count_text)).setText(""+WeShopOrderSubmitView.e(view).e);
			// This instance is replaced at once by the one found in the layout.
			MyRange range=new MyRange(WeShopOrderSubmitView.a(view));
			range=(MyRange)WeShopOrderSubmitView.j(view).findViewById(R.id.order_quantity_product_count);
			range.setCount(WeShopOrderSubmitView.e(view).g);
			// The count is capped at stock e, which is also shown as text above.
			range.setMax(WeShopOrderSubmitView.e(view).e);
			range.setOnChange(new OrderQuantityChangeListener(this));
			WeShopOrderSubmitView.j(view).findViewById(R.id.order_quantity_order_submit_btn).setOnClickListener(new OrderSubmitClickListener2(this));
			WeShopOrderSubmitView.j(view).findViewById(R.id.order_quantity_cancel_btn).setOnClickListener(new QuantityDecreaseListener(this));
		}else{
			WeShopOrderSubmitView.j(view).show();
		}
	}
}
