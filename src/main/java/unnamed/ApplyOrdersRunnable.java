/*
 * Applies one fetched page of order groups to the order list screen. It hides the footer and
 * appends each group from the view's last result to the view's accumulated group list. For page 1
 * it builds and attaches a new adapter; for later pages it swaps the grown list into the existing
 * adapter. It always clears the loading flag at the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopMyOrderView;

import java.util.Iterator;

public final class ApplyOrdersRunnable implements Runnable{
	private WeShopMyOrderView view;
	
	public ApplyOrdersRunnable(WeShopMyOrderView myOrderView){
		this.view=myOrderView;
	}
	
	@Override
	public final void run(){
		WeShopMyOrderView.getFooterView(view).setVisibility(View.GONE);
		// An empty result appends nothing and leaves the adapter as it was, but the loading flag
		// is still cleared below.
		if (WeShopMyOrderView.getResult(view).groups.size()>0){
			Iterator iterator=WeShopMyOrderView.getResult(view).groups.iterator();
			while(iterator.hasNext()){
				ItemHolder itemHolder=(ItemHolder)iterator.next();
				WeShopMyOrderView.getGroups(view).add(itemHolder);
			}
			// Later pages reuse the adapter and only refresh it; page 1 needs a fresh adapter set
			// on the list view.
			if (WeShopMyOrderView.getPage(view)>1){
				WeShopMyOrderView.getAdapter(view).items=WeShopMyOrderView.getGroups(view);
				WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
			}else{
				WeShopMyOrderView.setAdapter(view,new MyOrderListAdapter(view,WeShopMyOrderView.getActivity(view),WeShopMyOrderView.getAdapterConfig(view),WeShopMyOrderView.getGroups(view)));
				WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
			}
		}
		WeShopMyOrderView.setLoading(view,false);
	}
}
