package unnamed;

/**
 * The price of an order for a quantity and a receiver: the coupon that it may use and the
 * shipping cost.
 */
public final class OrderPriceResult {
	public static final class Amount {
		public String amount;
	}

	public static final class Coupon {
		public int count;
		/** The chosen coupon, or null. */
		public Amount selected;
	}

	public static final class Shipping {
		public Amount option;
	}

	public final ActionResult status;
	/**
	 * The holders always exist; only what they point to may be absent.
	 */
	public final Coupon coupon = new Coupon();
	public final Shipping shipping = new Shipping();

	public OrderPriceResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// Read whether or not a coupon is chosen.
		this.coupon.count = node.getInt("CouponCount");
		// selected stays null when there is no Coupon key.
		if (node.has("Coupon")) {
			this.coupon.selected = new Amount();
			this.coupon.selected.amount = node.getString("Coupon");
		}
		// option stays null when there is no Shipping key.
		if (node.has("Shipping")) {
			this.shipping.option = new Amount();
			this.shipping.option.amount = node.getString("Shipping");
		}
	}
}
