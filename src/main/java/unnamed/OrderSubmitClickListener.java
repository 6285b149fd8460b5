package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopOrderSubmitView;

/**
 * Submits the order only when it has an address; otherwise shows a prompt asking for a delivery address.
 */
public final class OrderSubmitClickListener implements View.OnClickListener{
	final WeShopOrderSubmitView submitView;
	
	public OrderSubmitClickListener(WeShopOrderSubmitView orderSubmitView){
		submitView=orderSubmitView;
	}
	
	@Override
	public final void onClick(View view){
		if (WeShopOrderSubmitView.getOrderInfo(submitView).address!=null){
			WeShopOrderSubmitView.getProgressDialog(submitView).show();
			// The network call runs on a new thread; the progress dialog shown above is dismissed
			// by that task.
			new Thread(new SubmitOrderTask(this)).start();
		}else{
			WeShopOrderSubmitView.showMessage(submitView,WeShopOrderSubmitView.getActivity(submitView),"请填写收货地址！");
		}
	}
}
