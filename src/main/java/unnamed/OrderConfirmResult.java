package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order that "buy now" is about to place: the goods and how many, their shipping, where they
 * go, the seller and the token that the submit repeats.
 */
public final class OrderConfirmResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The goods of the order ("Item"). */
	public static final class OrderItem implements Serializable {
		private static final long serialVersionUID = 1L;
		public final long goodsId;
		public final long specId;
		public final String title;
		public final int stock;
		public int quantity;
		public final Price price = new Price();

		OrderItem(JsonNode node) {
			// ItemID and SkuID are read as int and widened to long.
			this.goodsId = node.getInt("ItemID");
			this.specId = node.getInt("SkuID");
			this.title = node.getString("Title");
			this.stock = node.getInt("Stock");
			// Not final, unlike stock: it starts at the server's Count and can be changed after
			// parsing.
			this.quantity = node.getInt("Count");
			// The price stays as the server's text inside its own holder.
			this.price.amount = node.getString("Price");
		}
	}

	public static final class Price implements Serializable {
		private static final long serialVersionUID = 1L;
		public String amount;
	}

	public final ActionResult status;
	/** The user's default receiver, or null when the user has none. */
	public final ReceiverInfo address;
	public final String orderIdentity;
	public final ArrayList<SellerInfo> sellers = new ArrayList<SellerInfo>();
	/** What the screen's second button does. */
	public final ActionItem action;
	public final OrderItem item;
	/** The shipping of the goods at their count. */
	public final String shipping;

	public OrderConfirmResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		this.address = node.has("Address") ? new ReceiverInfo(node.getObject("Address")) : null;
		this.orderIdentity = node.getString("OrderIdentity");
		JsonArrayWrapper array = node.getArray("Sellers");
		for (int i = 0; i < array.values.size(); i++) {
			// Only each seller's UID is read; every other seller field is left unset.
			this.sellers.add(new SellerInfo(array.get(i).getInt("UID")));
		}
		// null when the reply has no Action.
		this.action = node.has("Action") ? new ActionItem(node.getObject("Action")) : null;
		// null when the reply has no Item, so check before use.
		this.item = node.has("Item") ? new OrderItem(node.getObject("Item")) : null;
		// Text as sent; it matches the count given in the reply.
		this.shipping = node.getString("Shipping");
	}
}
