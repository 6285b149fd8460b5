package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopMyOrderView;

import java.util.Iterator;

/**
 * Appends the loaded orders on the UI thread and clears the loading flag.
 */
public final class ApplyOrdersRunnable implements Runnable{
	private WeShopMyOrderView view;
	
	public ApplyOrdersRunnable(WeShopMyOrderView myOrderView){
		this.view=myOrderView;
	}
	
	@Override
	public final void run(){
		WeShopMyOrderView.getFooterView(view).setVisibility(View.GONE);
		// An empty page leaves the list unchanged.
		if (WeShopMyOrderView.j(view).groups.size()>0){
			Iterator iterator=WeShopMyOrderView.j(view).groups.iterator();
			while(iterator.hasNext()){
				ItemHolder itemHolder=(ItemHolder)iterator.next();
				WeShopMyOrderView.i(view).add(itemHolder);
			}
			// Later pages refresh the existing adapter; page 1 creates and attaches a new one.
			if (WeShopMyOrderView.getPage(view)>1){
				WeShopMyOrderView.m(view).items=WeShopMyOrderView.i(view);
				WeShopMyOrderView.m(view).notifyDataSetChanged();
			}else{
				WeShopMyOrderView.a(view,new MyOrderListAdapter(view,WeShopMyOrderView.h(view),WeShopMyOrderView.n(view),WeShopMyOrderView.i(view)));
				WeShopMyOrderView.o(view).setAdapter(WeShopMyOrderView.m(view));
			}
		}
		WeShopMyOrderView.a(view,false);
	}
}
