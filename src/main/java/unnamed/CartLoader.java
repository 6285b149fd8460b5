package unnamed;

import android.app.AlertDialog;
import android.content.Context;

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
			// Only a successful response is stored and shown; a failure shows its message in a
			// dialog and keeps the previous response.
			final ApiResponse response = ApiClient.getCart((Context)this.cartView.getActivity(this.cartView));
			if (response.result.success)
			{
				this.cartView.setCartResponse(this.cartView, response);
				this.cartView.showCart(this.cartView);
			}
			else
			{
				new AlertDialog.Builder(this.cartView.getActivity(this.cartView))
				.setIcon(R.drawable.icon_warn)
				.setTitle(R.string.app_name)
				.setMessage(response.result.message)    
				.setNeutralButton(R.string.button_back, new CartErrorDismissListener(this))
				.show();
			}				
		} catch (Exception e) {
			// Any exception, including one from a null response, is only printed, and the user
			// sees no message.
			e.printStackTrace();
		}	
	}
}
