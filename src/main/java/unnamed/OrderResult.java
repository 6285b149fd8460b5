package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the user's orders ("Orders"), each with its goods and what may be done with it.
 */
public final class OrderResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ActionResult status;
	public final ArrayList<ItemHolder> groups = new ArrayList<ItemHolder>();
	public final int pageCount;

	public OrderResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper array = node.getArray("Orders");
		for (int i = 0; i < array.values.size(); i++) {
			// Each order becomes an ItemHolder, in the server's order.
			this.groups.add(new ItemHolder(array.get(i)));
		}
		// Read after the orders, so a bad order stops parsing first.
		this.pageCount = node.getInt("PageCount");
	}
}
