/*
 * Closes the dialog when its button is pressed; the cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2639403.view.WeShopCartView;

public final class CartDismissListener implements DialogInterface.OnClickListener {
	
	public CartDismissListener(WeShopCartView cartView) {		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss(); 
	}
}
