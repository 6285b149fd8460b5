/*
 * Parses a freight reply into the status from StatusInfo and one Item per entry of the Items
 * array, each pairing a shop id with its parsed FreightResult.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The shipping of each shop of an order cart to one receiver.
 */
public final class FreightResponse {
	public static final class Item {
		public final int shopId;
		public final FreightResult freight;

		Item(JsonNode node) throws JsonException {
			this.shopId = node.getInt("ShopID");
			this.freight = new FreightResult(node.getObject("Freight"));
		}
	}

	public final ActionResult status;
	public final ArrayList<Item> items = new ArrayList<Item>();

	public FreightResponse(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper array = node.getArray("Items");
		// Items keep the array's order; an empty array leaves the list empty.
		for (int i = 0; i < array.values.size(); i++) {
			this.items.add(new Item(array.get(i)));
		}
	}
}
