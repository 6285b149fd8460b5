package unnamed;

import java.io.Serializable;

/**
 * A shop: its name and the parameters that its searches carry.
 */
public final class ShopInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String name;
	public final String urlParams;

	public ShopInfo(JsonNode node) {
		this.name = node.getString("Name");
		// Kept exactly as sent; nothing is encoded here.
		this.urlParams = node.getString("UrlParams");
	}
}
