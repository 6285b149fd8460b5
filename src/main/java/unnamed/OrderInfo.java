package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in full: its goods and summary lines, the buyer, the amount, its state and what may
 * be done with it.
 */
public final class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ActionResult status;
	public final ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	/** Where and how the order goes. */
	public final String details;
	public final String state;
	public final String buyerName;
	public final String buyerUid;
	/**
	 * The amount stays as the server's text.
	 */
	public final String amount;
	/** The order's buttons: pay, then the second action (such as close), then the others. */
	public final ArrayList<ActionItem> actions;

	public OrderInfo(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// May include the summary line, which is the line whose sku is null.
		JsonArrayWrapper array = node.getArray("Items");
		for (int i = 0; i < array.values.size(); i++) {
			this.items.add(new OrderItem(array.get(i)));
		}
		this.details = node.getString("Details");
		this.state = node.getString("State");
		this.buyerName = node.getString("BuyerName");
		this.buyerUid = node.getString("BuyerUID");
		this.amount = node.getString("Amount");
		// Keeps the server's order of buttons.
		this.actions = ActionItem.list(node, "ActionItems");
	}
}
