package unnamed;

import cn.zhui.client2639403.view.WeShopMyOrderView;

/**
 * Fetches one page of 20 orders for the current page on a worker thread.
 */
public final class LoadOrdersTask implements Runnable{
	final WeShopMyOrderView view;
	
	public LoadOrdersTask(WeShopMyOrderView myOrderView){
		this.view=myOrderView;
	}
	
	@Override
	public final void run() {
		// The loading flag stays set on success and is cleared on error.
		WeShopMyOrderView.a(view,true);
		try{
			WeShopMyOrderView.a(view,ApiClient.getOrderList(WeShopMyOrderView.h(view),WeShopMyOrderView.h(view).actionItem.actionParam,20,WeShopMyOrderView.getPage(view)));
			// A false status posts the server message; true hands off to l.
			if (!WeShopMyOrderView.j(view).status.success){
				WeShopMyOrderView.k(view).post(new LoadOrdersSuccessRunnable(this));
			}else{
				WeShopMyOrderView.l(view);
			}
		}catch (Exception e){
			e.printStackTrace();
			WeShopMyOrderView.a(view,false);
			WeShopMyOrderView.k(view).post(new LoadOrdersErrorRunnable(this,e));
		}
	}
}
