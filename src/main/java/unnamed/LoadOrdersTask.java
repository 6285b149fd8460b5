/*
 * Loads one page of the order list, 20 orders per page, for the page number the view holds, with
 * the activity's action parameters as the query. It sets the loading flag before the request. A
 * thrown exception is logged, the flag cleared, and the error message posted through the view's
 * handler.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMyOrderView;

public final class LoadOrdersTask implements Runnable{
	final WeShopMyOrderView view;
	
	public LoadOrdersTask(WeShopMyOrderView myOrderView){
		this.view=myOrderView;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.setLoading(view,true);
		try{
			WeShopMyOrderView.setResult(view,ApiClient.getOrderList(WeShopMyOrderView.getActivity(view),WeShopMyOrderView.getActivity(view).actionItem.actionParam,20,WeShopMyOrderView.getPage(view)));
			// A false status posts the server message; true shows the loaded page.
			if (!WeShopMyOrderView.getResult(view).status.success){
				WeShopMyOrderView.getHandler(view).post(new LoadOrdersRefusedRunnable(this));
			}else{
				WeShopMyOrderView.showLoadedPage(view);
			}
		}catch (Exception e){
			e.printStackTrace();
			WeShopMyOrderView.setLoading(view,false);
			WeShopMyOrderView.getHandler(view).post(new LoadOrdersErrorRunnable(this,e));
		}
	}
}
