/*
 * Fetches the cart on the calling thread. On success it stores the response on the cart view and
 * asks the view to show the cart. A refused request shows the server's message in a dialog run on
 * the UI thread. Any exception shows the network error instead.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopCartView;

public final class CartLoader implements Runnable {
	
	private WeShopCartView cartView;
	
	public CartLoader(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void run() {

		try {
			final ApiResponse response = ApiClient.getCart(this.cartView.getActivity(this.cartView));
			if (response.result.success)
			{
				this.cartView.setCartResponse(this.cartView, response);
				this.cartView.showCart(this.cartView);
			}
			else
			{
				// The dialog is built on the UI thread.
				this.cartView.getActivity(this.cartView).runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(cartView.getActivity(cartView))
						.setIcon(R.drawable.icon_warn)
						.setTitle(R.string.app_name)
						.setMessage(response.result.message)    
						.setNeutralButton(R.string.button_back, new CartErrorDismissListener(CartLoader.this))
						.show();
					}
				});
			}				
		} catch (Exception e) {
			// Any exception, including one from a null response, shows the network error.
			e.printStackTrace();
			ActionDispatcher.showError(this.cartView.getActivity(this.cartView), this.cartView.getActivity(this.cartView).getString(R.string.network_exception), null);
		}	
	}
}
