/*
 * Submits the order on the thread that OrderSubmitClickListener starts. It builds a WsOrderSubmit
 * request URL from the submit view's order item, comment, address id, order identity and delivery
 * value, sends it, and parses the reply as SubmitOrderResponse. The progress dialog is dismissed
 * on success, refusal or exception. Success opens the pay screen when payment is needed, or a
 * BaseActivity otherwise, both with request code 60234; a refusal posts the server message to the
 * view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.WeShopPayActivity;
import cn.zhui.client2639403.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable{
	final OrderSubmitClickListener owner;
	
	SubmitOrderTask(OrderSubmitClickListener listener){
		owner=listener;
	}
	
	@Override
	public final void run() {
		try{
			// An empty comment box leaves the view's existing comment in place.
			if (!WeShopOrderSubmitView.getCommentEdit(owner.submitView).getText().toString().equals(""))
				WeShopOrderSubmitView.setComment(owner.submitView,WeShopOrderSubmitView.getCommentEdit(owner.submitView).getText().toString());
			BaseActivity activity=WeShopOrderSubmitView.getActivity(owner.submitView);
			int buyCount=WeShopOrderSubmitView.getOrderItem(owner.submitView).quantity;
			long itemId=WeShopOrderSubmitView.getOrderItem(owner.submitView).goodsId;
			long skuId=WeShopOrderSubmitView.getOrderItem(owner.submitView).specId;
			String buyComment=WeShopOrderSubmitView.getComment(owner.submitView);
			long receiverId=WeShopOrderSubmitView.getAddressId(owner.submitView);
			String orderIdentity=WeShopOrderSubmitView.getOrderInfo(owner.submitView).orderIdentity;
			String deliver=WeShopOrderSubmitView.getDeliver(owner.submitView);
			// Only BuyComment is URL-encoded; the other values are appended as they are.
			String url=UrlConfig.getBaseUrl(activity,"")+"/weshop/order/WsOrderSubmit."+UrlConfig.extension+"?BuyCount="+buyCount+"&ItemId="+itemId+"&SkuId="+skuId+"&BuyComment="
				+URLEncoder.encode(buyComment)+"&ReceiverId="+receiverId+"&OrderIdentity="+orderIdentity+"&deliver="+deliver+UrlConfig.getCommonParams(activity);
			SubmitOrderResponse result=new SubmitOrderResponse(HttpClient.request(activity,url,0,true,false));
			WeShopOrderSubmitView.getProgressDialog(owner.submitView).dismiss();
			// The dialog is already dismissed here, so both branches below start with it closed.
			if (result.status.success){
				if (result.needPay){
					Intent payIntent=new Intent(WeShopOrderSubmitView.getActivity(owner.submitView),WeShopPayActivity.class);
					// Both success branches read the first seller's uid, so sellers must hold at
					// least one entry.
					payIntent.putExtra("toUID",WeShopOrderSubmitView.getOrderInfo(owner.submitView).sellers.get(0).uid);
					payIntent.putExtra("TID",result.tid);
					WeShopOrderSubmitView.getActivity(owner.submitView).startActivityForResult(payIntent,60234);
				}else{
					Intent intent=new Intent(WeShopOrderSubmitView.getActivity(owner.submitView),BaseActivity.class);
					ActionItem actionItem=new ActionItem();
					// The started BaseActivity receives this TYPE_FINISH ActionItem together with
					// buyok set to true.
					actionItem.type=ActionDispatcher.TYPE_FINISH;
					intent.putExtra("buyok",true);
					intent.putExtra("toUID",WeShopOrderSubmitView.getOrderInfo(owner.submitView).sellers.get(0).uid);
					intent.putExtra("ActionItem",actionItem);
					WeShopOrderSubmitView.getActivity(owner.submitView).startActivityForResult(intent,60234);
				}	
			}else{
				WeShopOrderSubmitView.getHandler(owner.submitView).post(new SubmitResultRunnable(this,result));
			}	
		} catch (Exception e) {
			// An exception only dismisses the dialog and logs the trace; no message is shown.
			WeShopOrderSubmitView.getProgressDialog(owner.submitView).dismiss();
			e.printStackTrace();
		} 
	}
}
