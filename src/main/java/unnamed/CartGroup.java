/*
 * Builds one shop's group of the cart from its JSON node: the shop id, name and info, then one
 * CartItem2 for each element of "Items", kept in the array's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart's goods of one shop ("Groups").
 */
public final class CartGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public final int groupId;
	public final String groupName;
	public final String groupInfo;
	public final ArrayList<CartItem2> items = new ArrayList<CartItem2>();

	CartGroup(JsonNode node) throws JsonException {
		this.groupId = node.getInt("ShopID");
		this.groupName = node.getString("ShopName");
		this.groupInfo = node.getString("Info");
		JsonArrayWrapper array = node.getArray("Items");
		// An empty "Items" array leaves the group with no entries.
		for (int i = 0; i < array.values.size(); i++) {
			this.items.add(new CartItem2(array.get(i)));
		}
	}
}
