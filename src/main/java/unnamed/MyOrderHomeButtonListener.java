/*
 * Returns to the app's main screen from the order list. CLEAR_TOP closes the screens above an
 * existing main instance, and SINGLE_TOP lets that instance receive the intent rather than being
 * recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.main;
import cn.zhui.client2639403.view.WeShopMyOrderView;

public final class MyOrderHomeButtonListener implements View.OnClickListener{
	private WeShopMyOrderView view;
	
	public MyOrderHomeButtonListener(WeShopMyOrderView myOrderView){
		this.view=myOrderView;
	}
	
	@Override
	public final void onClick(View v){
		Intent intent=new Intent(WeShopMyOrderView.getActivity(view),main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(view).startActivity(intent);
	}
}
