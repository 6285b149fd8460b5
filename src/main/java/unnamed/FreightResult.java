package unnamed;

/**
 * A shop's shipping ("Freight"): 1 a cost (its detail), 0 free, -1 not deliverable; with its text.
 */
public final class FreightResult {
	public static final class Detail {
		public String amount;

		public String describe() {
			// The amount text is formatted by DensityUtil.formatPrice.
			return DensityUtil.formatPrice(this.amount);
		}
	}

	public final int type;
	public final String text;
	public final Detail detail;

	FreightResult(JsonNode node) throws JsonException {
		this.type = node.getInt("Type");
		this.text = node.getString("Text");
		// Detail exists only when the reply has "Amount", and is null otherwise, so check it
		// before calling describe().
		this.detail = node.has("Amount") ? new Detail() : null;
		if (this.detail != null) {
			this.detail.amount = node.getString("Amount");
		}
	}
}
