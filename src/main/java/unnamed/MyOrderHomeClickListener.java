/*
 * Click handler on the order list that starts the main screen from the order view's activity,
 * building the same intent as MyOrderHomeButtonListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.main;
import cn.zhui.client2639403.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener{
	private WeShopMyOrderView view;
	
	public MyOrderHomeClickListener(WeShopMyOrderView myOrderView){
		this.view=myOrderView;
	}
	
	@Override
	public final void onClick(View v){
		//返回首页
		Intent intent=new Intent(WeShopMyOrderView.getActivity(view),main.class);
		// An existing main screen is reused and the screens above it close.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// setFlags replaced all earlier flags, so SINGLE_TOP is added with addFlags to keep
		// CLEAR_TOP set as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(view).startActivity(intent);
	}
}
