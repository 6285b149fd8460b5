package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop item in a list of items: its name, pictures, price and the action that opens its page.
 */
public final class ItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** A price with its currency. */
	public static final class Price implements Serializable {
		private static final long serialVersionUID = 1L;
		public final String currency;
		public final String amount;

		Price(String currency, String amount) {
			this.currency = currency;
			this.amount = amount;
		}

		public String getDisplayText() {
			// The currency goes straight before the formatted amount, with nothing between.
			return this.currency + DensityUtil.formatPrice(this.amount);
		}
	}

	public final long id;
	public final String title;
	public final ArrayList<String> images = new ArrayList<String>();
	public final Price price;
	public final ActionItem action;

	public ItemInfo(JsonNode node) throws JsonException {
		// Read through getInt and widened to long; a missing ItemID gives 0.
		this.id = node.getInt("ItemID");
		this.title = node.getString("Title");
		// Each raw element becomes text, so a number becomes its digits.
		for (Object image : node.getArray("Images").values) {
			this.images.add(String.valueOf(image));
		}
		this.price = new Price(node.getString("Currency"), node.getString("Price"));
		this.action = new ActionItem(node.getObject("ActionItem"));
	}
}
