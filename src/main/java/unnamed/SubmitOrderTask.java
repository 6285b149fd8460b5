package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.WeShopPayActivity;
import cn.zhui.client2639403.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Background task that builds the order submit URL, sends it and routes to payment or a success
 * screen.
 */
final class SubmitOrderTask implements Runnable{
	final OrderSubmitClickListener owner;
	
	SubmitOrderTask(OrderSubmitClickListener listener){
		owner=listener;
	}
	
	@Override
	public final void run() {
		try{
			// Copies the text field's content into the view only when it is non-empty, so an empty
			// field keeps the earlier comment.
			if (!WeShopOrderSubmitView.d(owner.submitView).getText().equals(""))
				WeShopOrderSubmitView.a(owner.submitView,WeShopOrderSubmitView.d(owner.submitView).getText().toString());
			BaseActivity activity=WeShopOrderSubmitView.a(owner.submitView);
			int buyCount=WeShopOrderSubmitView.e(owner.submitView).g;
			long itemId=WeShopOrderSubmitView.e(owner.submitView).a;
			long skuId=WeShopOrderSubmitView.e(owner.submitView).b;
			String buyComment=WeShopOrderSubmitView.f(owner.submitView);
			long receiverId=WeShopOrderSubmitView.g(owner.submitView);
			String orderIdentity=WeShopOrderSubmitView.b(owner.submitView).h;
			String deliver=WeShopOrderSubmitView.h(owner.submitView);
			// Only the comment is URL-encoded; the other values are appended as they are.
			String url=UrlConfig.getBaseUrl(activity,"")+"/weshop/order/WsOrderSubmit."+UrlConfig.extension+"?BuyCount="+buyCount+"&ItemId="+itemId+"&SkuId="+skuId+"&BuyComment="
				+URLEncoder.encode(buyComment)+"&ReceiverId="+receiverId+"&OrderIdentity="+orderIdentity+"&deliver="+deliver+UrlConfig.getCommonParams(activity);
			SubmitResult result=new SubmitResult(HttpClient.request(activity,url,0,true,false));
			// The dialog is dismissed from this worker thread, not posted to the UI thread.
			WeShopOrderSubmitView.c(owner.submitView).dismiss();
			// On success, c chooses the pay screen with the TID; otherwise a success screen opens
			// with action code 200003. Both use request code 60234.
			if (result.b.a){
				if (result.c){
					Intent payIntent=new Intent(WeShopOrderSubmitView.a(owner.submitView),WeShopPayActivity.class);
					// Reads the first seller entry, so f must hold at least one entry.
					payIntent.putExtra("toUID",((SellerInfo)WeShopOrderSubmitView.b(owner.submitView).f.get(0)).c);
					payIntent.putExtra("TID",result.a);
					WeShopOrderSubmitView.a(owner.submitView).startActivityForResult(payIntent,60234);
				}else{
					Intent intent=new Intent(WeShopOrderSubmitView.a(owner.submitView),BaseActivity.class);
					ActionItem actionItem=new ActionItem();
					actionItem.c=200003;
					intent.putExtra("buyok",true);
					intent.putExtra("toUID",((SellerInfo)WeShopOrderSubmitView.b(owner.submitView).f.get(0)).b);
					intent.putExtra("ActionItem",actionItem);
					WeShopOrderSubmitView.a(owner.submitView).startActivityForResult(intent,60234);
				}	
			}else{
				// Failures post the message to the UI thread; exceptions only dismiss the dialog
				// and log.
				WeShopOrderSubmitView.i(owner.submitView).post(new SubmitResultRunnable(this,result));
			}	
		} catch (Exception e) {
			WeShopOrderSubmitView.c(owner.submitView).dismiss();
			e.printStackTrace();
		} 
	}
}
