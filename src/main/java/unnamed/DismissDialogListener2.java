/*
 * Dialog button handler that only dismisses the dialog it belongs to; the order view passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopMyOrderView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener{
	public DismissDialogListener2(WeShopMyOrderView myOrderView){
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
