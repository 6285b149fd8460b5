/*
 * Builds the cart from the reply: its status, then one CartGroup per entry of the "Groups" array,
 * in the array's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's cart, grouped by shop.
 */
public final class ApiResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ActionResult result;
	public final ArrayList<CartGroup> cartGroups = new ArrayList<CartGroup>();

	public ApiResponse(JsonNode node) throws JsonException {
		this.result = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper array = node.getArray("Groups");
		// An empty "Groups" array leaves cartGroups empty.
		for (int i = 0; i < array.values.size(); i++) {
			this.cartGroups.add(new CartGroup(array.get(i)));
		}
	}
}
