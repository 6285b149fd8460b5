package unnamed;

/**
 * The reply to an order's submit: its status, the new order's id and whether it waits for
 * payment.
 */
public final class SubmitOrderResponse {
	public final ActionResult status;
	public final long tid;
	public final boolean needPay;
	/** The orders that a cart's submit placed, separated by commas. */
	public final String tids;

	public SubmitOrderResponse(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// TID is read as an int and widened to long. For several orders, see tids.
		this.tid = node.getInt("TID");
		this.needPay = node.getBoolean("NeedPay");
		this.tids = node.getString("TIDs");
	}
}
