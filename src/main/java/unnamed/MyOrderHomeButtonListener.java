package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.main;
import cn.zhui.client2639403.view.WeShopMyOrderView;

/**
 * Same home navigation, with CLEAR_TOP and SINGLE_TOP.
 */
public final class MyOrderHomeButtonListener implements View.OnClickListener{
	private WeShopMyOrderView view;
	
	public MyOrderHomeButtonListener(WeShopMyOrderView myOrderView){
		this.view=myOrderView;
	}
	
	@Override
	public final void onClick(View v){
		Intent intent=new Intent(WeShopMyOrderView.h(view),main.class);
		intent.setFlags(67108864);
		intent.addFlags(536870912);
		WeShopMyOrderView.h(view).startActivity(intent);
	}
}
