/*
 * Click handler for the pay button that asks for confirmation in an alert; confirm runs
 * PayConfirmListener, and cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.WeShopPayActivity;

public final class PayClickListener implements View.OnClickListener{     //订单项详情中按钮“付款”的监听器
	final WeShopPayActivity activity;
	public PayClickListener(WeShopPayActivity activity)
	{
		super();
		this.activity=activity;
	}

   public void onClick(View v)
   {    
         new AlertDialog.Builder(activity)
         .setIcon(R.drawable.icon_warning)
         .setTitle(R.string.open_tips)
         .setMessage(R.string.pay_confirm)
         .setPositiveButton(R.string.confirm, new PayConfirmListener(this))
         .setNegativeButton(R.string.cancel, null).show();;
    }
    
 
}
