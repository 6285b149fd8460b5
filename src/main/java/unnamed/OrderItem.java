package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One line of an order ("Items"): a goods with its count and price, or, without a sku, the
 * order's summary line.
 */
public final class OrderItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public final int orderId;
	public final int itemId;
	public final String title;
	/** The goods' stock keeping unit; null on the summary line. */
	public final String sku;
	public final int count;
	public final String price;
	public final String imageUrl;
	public final String spec;
	/** A short label beside the goods, such as a refund's state; "" for none. */
	public final String badge;
	/** The line's buttons. */
	public final ArrayList<ActionItem> actions;
	/** What a tap on the line opens: the goods. */
	public final ActionItem action;

	OrderItem(JsonNode node) throws JsonException {
		// TID is read into orderId.
		this.orderId = node.getInt("TID");
		this.itemId = node.getInt("ItemID");
		this.title = node.getString("Title");
		// Only a missing Sku gives null, and that null is what marks the summary line.
		this.sku = node.has("Sku") ? node.getString("Sku") : null;
		this.count = node.getInt("Count");
		this.price = node.getString("Price");
		this.imageUrl = node.getString("ImageUrl");
		this.spec = node.getString("Spec");
		// Shown as is; "" means no label.
		this.badge = node.getString("Badge");
		this.actions = ActionItem.list(node, "ActionItems");
		// null when the line has no Action.
		this.action = node.has("Action") ? new ActionItem(node.getObject("Action")) : null;
	}
}
