package unnamed;

/**
 * The reply to a sent message: its status and the message as the server keeps it ("Entry").
 */
public final class MessageResult {
	public final ActionResult status;
	public final ChatMessage entry;

	public MessageResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// null when the reply has no Entry, so check before use.
		this.entry = node.has("Entry") ? new ChatMessage(node.getObject("Entry")) : null;
	}
}
