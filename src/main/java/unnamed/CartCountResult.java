package unnamed;

/**
 * The number of items in the user's cart (/weshop/order/WsShopCartListSimple).
 */
public final class CartCountResult {
	public final ActionResult status;
	public final int count;

	public CartCountResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// The count is read whatever the status holds, so check the status before trusting it.
		this.count = node.getInt("Count");
	}
}
