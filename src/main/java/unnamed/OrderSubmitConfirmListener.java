/*
 * Reads the order info from the submit view at click time, so it dispatches whatever OrderInfo the
 * view holds then; the view is its only state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopOrderSubmitView;

/**
 * Dispatches the order's own action on click.
 */
public final class OrderSubmitConfirmListener implements View.OnClickListener{
	private WeShopOrderSubmitView submitView;
	
	public OrderSubmitConfirmListener(WeShopOrderSubmitView orderSubmitView){
		submitView=orderSubmitView;
	}
	
	@Override
	public final void onClick(View view){
		ActionDispatcher.dispatch(WeShopOrderSubmitView.getActivity(submitView),WeShopOrderSubmitView.getOrderInfo(submitView).action,null);
	}
}
