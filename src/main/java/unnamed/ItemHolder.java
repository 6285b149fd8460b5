package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in the order list: the shop, its state and total, its goods and its buttons.
 */
public final class ItemHolder implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The order's id (TID). */
	public final int id;
	/** The shop's name. */
	public final String title;
	/** What the order waits for, such as payment. */
	public final String state;
	/**
	 * Text as the server sends it, not a number.
	 */
	public final String price;
	/** The seller's user id. */
	public final int toUid;
	public final ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
	/** The row's buttons: the first acts at once, the second after a confirmation. */
	public final ArrayList<ActionItem> actionItems;
	/** What a tap on the row opens: the order's detail. */
	public final ActionItem action;

	/**
	 * Action must be an object or construction throws; Items may be missing and then gives no
	 * goods. A missing TID or SellerUID reads 0.
	 */
	ItemHolder(JsonNode node) throws JsonException {
		this.id = node.getInt("TID");
		this.title = node.getString("Title");
		this.state = node.getString("State");
		this.price = node.getString("Price");
		this.toUid = node.getInt("SellerUID");
		JsonArrayWrapper array = node.getArray("Items");
		for (int i = 0; i < array.values.size(); i++) {
			this.orderItems.add(new OrderItem(array.get(i)));
		}
		this.actionItems = ActionItem.list(node, "ActionItems");
		this.action = new ActionItem(node.getObject("Action"));
	}
}
