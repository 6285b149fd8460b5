package unnamed;

/**
 * A goods that a chat's messages show: its picture, and the title and price of its preview.
 */
public final class PhotoItem {
	/** The goods' price and stock. */
	public static final class Detail {
		private final String price;
		private final int stock;

		Detail(String price, int stock) {
			this.price = price;
			this.stock = stock;
		}

		public String toText() {
			// Example: price "12.50" and stock 8 give "¥12.50 · 8". The price is shown exactly as
			// sent.
			return "¥" + this.price + " · " + this.stock;
		}
	}

	public final long id;
	public final String imageUrl;
	public final String title;
	public final Detail detail;

	PhotoItem(JsonNode node) {
		// ID is read as an int and widened to long.
		this.id = node.getInt("ID");
		this.imageUrl = node.getString("ImageUrl");
		this.title = node.getString("Title");
		this.detail = new Detail(node.getString("Price"), node.getInt("Stock"));
	}
}
