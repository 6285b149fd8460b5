package unnamed;

/**
 * The server's reply to a new receiver address: its status and the new receiver's id.
 */
public final class AddressSaveResponse {
	public final ActionResult statusInfo;
	public final int receiverId;

	public AddressSaveResponse(JsonNode node) throws JsonException {
		this.statusInfo = new ActionResult(node.getObject("StatusInfo"));
		// This is read whatever the status, so check statusInfo.success before using it.
		this.receiverId = node.getInt("ReceiverID");
	}
}
