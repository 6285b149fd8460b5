package unnamed;

/**
 * A reply that carries one action ("ActionItem").
 */
public final class ShareItemResponse {
	public final ActionItem item;

	public ShareItemResponse(JsonNode node) throws JsonException {
		// Null when the reply has no ActionItem key.
		this.item = node.has("ActionItem") ? new ActionItem(node.getObject("ActionItem")) : null;
	}
}
