package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order that the checked cart entries would make: the goods by shop, the user's default
 * receiver, and the token that the submit repeats.
 */
public final class OrderCartConfirmResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** One goods of a shop ("Goods"). */
	public static final class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public final int itemId;
		public final String name;
		public final double price;
		public final int count;
		public final String imageUrl;

		Goods(JsonNode node) {
			// Read as int, while OrderConfirmResult widens its ids to long.
			this.itemId = node.getInt("ItemID");
			this.name = node.getString("Name");
			// Price is a double here; the other order classes keep prices as text.
			this.price = node.getDouble("Price");
			this.count = node.getInt("Count");
			this.imageUrl = node.getString("ImageUrl");
		}
	}

	/** The goods of one shop ("Shops"). */
	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public final int shopId;
		public final String name;
		public final ArrayList<Goods> goods = new ArrayList<Goods>();

		/**
		 * Throws JsonException when the Goods array can't be read.
		 */
		Shop(JsonNode node) throws JsonException {
			this.shopId = node.getInt("ShopID");
			this.name = node.getString("ShopName");
			JsonArrayWrapper array = node.getArray("Goods");
			// Goods keep the server's order within the shop.
			for (int i = 0; i < array.values.size(); i++) {
				this.goods.add(new Goods(array.get(i)));
			}
		}
	}

	public final ActionResult status;
	/** The receiver that the order goes to, or null. */
	public ReceiverInfo address;
	/** Whether the user has any receiver. */
	public boolean hasAddress;
	public final String orderIdentity;
	public final String cartId;
	/** What a tap on the goods opens: the cart. */
	public final ActionItem action;
	public final ArrayList<Shop> shops = new ArrayList<Shop>();

	public OrderCartConfirmResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		this.address = node.has("Address") ? new ReceiverInfo(node.getObject("Address")) : null;
		// Read independently of Address, so hasAddress can be true while address is null.
		this.hasAddress = node.getBoolean("HasAddress");
		this.orderIdentity = node.getString("OrderIdentity");
		this.cartId = node.getString("CartID");
		// null when the reply has no Action.
		this.action = node.has("Action") ? new ActionItem(node.getObject("Action")) : null;
		JsonArrayWrapper array = node.getArray("Shops");
		// Shops keep the server's order.
		for (int i = 0; i < array.values.size(); i++) {
			this.shops.add(new Shop(array.get(i)));
		}
	}
}
