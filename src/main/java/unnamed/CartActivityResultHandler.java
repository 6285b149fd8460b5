/*
 * Handles activity results for the cart view. Request 60123 with result 10009 reloads the cart.
 * Request 60234, with any result code, clears the select-all state.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopCartView;

public final class CartActivityResultHandler implements ActivityResultListener {
	private WeShopCartView cartView;
	
	public CartActivityResultHandler(WeShopCartView cartView) {
		this.cartView = cartView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode,	Intent data) {
		
		if (requestCode == 60123 && resultCode == 10009) {
			this.cartView.reloadCart(this.cartView);
		}
		
		if (requestCode == 60234) {
			// Only when everything was selected does it reset the flag, reload, and set the
			// select-all image back to toggle_checkbox.
			if(this.cartView.isAllSelected(this.cartView) == true) {
				this.cartView.setAllSelected(this.cartView, false);
				this.cartView.reloadCart(this.cartView);
				this.cartView.getSelectAllView(this.cartView).setImageDrawable(this.cartView.getActivity(this.cartView).getResources().getDrawable(R.drawable.toggle_checkbox));
			}
		}

	}

}
