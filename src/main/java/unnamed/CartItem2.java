package unnamed;

/**
 * A row of the cart list: a goods entry, or with no product the header of its shop's group.
 */
public final class CartItem2 extends CartItem {
	private static final long serialVersionUID = 1L;

	public String groupInfo = "";

	/**
	 * Leaves product null, the mark of a shop's header row.
	 */
	CartItem2() {
	}

	CartItem2(JsonNode node) {
		this.cartId = node.getInt("CartID");
		this.itemId = node.getInt("ItemID");
		this.quantity = node.getInt("Count");
		this.stock = node.getInt("Stock");
		this.name = node.getString("Name");
		this.spec = node.getString("Spec");
		this.imageUrl = node.getString("ImageUrl");
		// Every parsed entry gets a product, so only rows built with the empty constructor act as
		// headers.
		this.product = new Product();
		this.product.price = node.getString("Price");
	}
}
