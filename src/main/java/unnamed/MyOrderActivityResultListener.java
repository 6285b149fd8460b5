/*
 * Reloads the order list from scratch when a returning screen reports result code 60235. It clears
 * the accumulated groups, resets the page to 1 and runs the view's load task on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopMyOrderView;

public final class MyOrderActivityResultListener implements ActivityResultListener{
	private WeShopMyOrderView view;
	
	public MyOrderActivityResultListener(WeShopMyOrderView myOrderView){
		this.view=myOrderView;
	}
	
	@Override
	public final void onActivityResult(int requestCode,int resultCode,Intent data){
		if (resultCode==60235){
			WeShopMyOrderView.getGroups(view).clear();
			WeShopMyOrderView.setPage(view,1);
			new Thread(WeShopMyOrderView.getLoadTask(view)).start();
		}
	}
}
