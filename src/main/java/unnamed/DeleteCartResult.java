package unnamed;

/**
 * The reply to a cart deletion: its status and how many entries the cart still holds.
 */
final class DeleteCartResult {
	final ActionResult status;
	final int cartCount;

	DeleteCartResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// Read whatever the status holds. Only the status tells whether the delete happened.
		this.cartCount = node.getInt("CartCount");
	}
}
