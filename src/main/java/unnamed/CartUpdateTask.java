/*
 * Renders the cart response held by the cart view. With no groups, it shows the empty layout.
 * Otherwise it flattens the groups into one list, where each group becomes a header CartItem2
 * followed by its items. It then installs a new CartAdapter over that list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopCartView;

import java.util.ArrayList;

public final class CartUpdateTask implements Runnable {
	private WeShopCartView cartView;
	
	public CartUpdateTask(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void run() {
		// A null group list, or a successful response with zero groups, counts as empty. A failed
		// response that still has groups renders them.
		if (this.cartView.getCartResponse(this.cartView).cartGroups == null || 
				(this.cartView.getCartResponse(this.cartView).result.success && this.cartView.getCartResponse(this.cartView).cartGroups.size() == 0)) {
			this.cartView.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
			this.cartView.findViewById(R.id.cart_view).setVisibility(View.GONE);
			this.cartView.findViewById(R.id.cart_header).setVisibility(View.GONE);
			this.cartView.findViewById(R.id.cart_header_footer).setVisibility(View.GONE);
		} else {
			ArrayList<CartGroup> groups = this.cartView.getCartResponse(this.cartView).cartGroups;
			// The list is rebuilt from scratch on each run. Example: group A with 2 items and
			// group B with 1 give A, a1, a2, B, b1.
			this.cartView.setCartItems(this.cartView, new ArrayList<CartItem2>());
			for (int i = 0; i < groups.size(); i++) {
				CartItem2 cartItem = new CartItem2();
			    cartItem.groupId = groups.get(i).groupId;
			    cartItem.groupName = groups.get(i).groupName;
			    cartItem.groupInfo = groups.get(i).groupInfo;
			    this.cartView.getCartItems(this.cartView).add(cartItem);
				for (int j = 0; j < groups.get(i).items.size(); j++) {
					this.cartView.getCartItems(this.cartView).add(groups.get(i).items.get(j));
				}
			}
						
			this.cartView.getTotalView(this.cartView).setText("0.00");

			WeShopCartView.setCartAdapter(new CartAdapter(this.cartView, this.cartView.getActivity(this.cartView), this.cartView.getCartItems(this.cartView)));
			this.cartView.getCartList(this.cartView).setAdapter(WeShopCartView.getAdapter());
			
		}
	}
}
