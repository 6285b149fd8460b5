package unnamed;

/**
 * The server's reply to a pay request: its status, the trade number that the pay service is given
 * and the key that its answer is checked with.
 */
public final class PayResponse {
	public final ActionResult info;
	public final String orderId;
	public final String verifyKey;

	public PayResponse(JsonNode node) throws JsonException {
		// The status is built first, before the trade number and the verify key are read.
		this.info = new ActionResult(node.getObject("StatusInfo"));
		this.orderId = node.getString("OrderID");
		this.verifyKey = node.getString("VerifyKey");
	}
}
