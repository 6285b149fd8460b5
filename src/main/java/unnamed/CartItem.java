package unnamed;

import java.io.Serializable;

/**
 * One goods entry of the cart ("Items" of a cart group): what it is, how many, and whether the
 * user checked it for the order.
 */
public class CartItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The goods' price ("Price"). */
	public static final class Product implements Serializable {
		private static final long serialVersionUID = 1L;
		public String price;

		public String getPriceText() {
			return DensityUtil.formatPrice(this.price);
		}
	}

	public long cartId;
	public long itemId;
	public boolean checked;
	public int quantity;
	public int stock;
	public String name = "";
	public String spec = "";
	public String imageUrl = "";
	public String groupName = "";
	/** Null for a group's header row. */
	public Product product;
}
