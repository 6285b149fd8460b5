package unnamed;

import java.io.Serializable;

/**
 * One goods entry of the cart ("Items" of a cart group): what it is, how many, and whether the
 * user checked it for the order; and a row of the order cart.
 */
public class CartItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The goods' price ("Price"). */
	public static final class Product implements Serializable {
		private static final long serialVersionUID = 1L;
		public String price;

		/**
		 * Text that is not a number is shown unchanged.
		 */
		public String getPriceText() {
			return DensityUtil.formatPrice(this.price);
		}
	}

	/**
	 * cartId names the entry in the cart. itemId names the goods, and the detail page opens by
	 * itemId.
	 */
	public long cartId;
	public long itemId;
	public boolean checked;
	public int quantity;
	public int stock;
	/**
	 * Text fields start empty rather than null.
	 */
	public String name = "";
	public String spec = "";
	public String imageUrl = "";
	public String groupName = "";
	/** Null for a group's header row. */
	public Product product;

	/** A shop's total in the order cart. */
	public static final class Amount implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Shown with two decimals, for example 7.5 as "7.50".
		 */
		public double value;

		public String format() {
			return DensityUtil.formatPrice(this.value);
		}
	}

	/** In the order cart: the goods (id, price) or, with no name, its shop's summary row. */
	public int id;
	public double price;
	public int groupId;
	public String title = "";
	public int count;
	public String subtitle = "";
	public Amount total;
	public boolean hasImages;
	public int noteType;
	public String note = "";
	public int tagType;
	public String tag = "";
}
