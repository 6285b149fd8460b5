package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a content list: its texts, picture and actions, and how it shows (style: type 1 is a
 * product banner with its price).
 */
public class ListItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The product that a banner row (style type 1) shows. */
	public static final class Product implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public String title = "";
		public String price = "";
		public String originalPrice = "";
	}

	public static final class Style implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public final Product product = new Product();
	}

	public String title = "";
	public String subtitle = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public final Style style = new Style();

	public ListItem() {
	}

	public ListItem(JsonNode node) throws JsonException {
		this.title = node.getString("Title");
		this.subtitle = node.getString("SubTitle");
		this.imageUrl = node.getString("ImageUrl");
		this.actions = ActionItem.list(node, "ActionItems");
		this.style.type = node.getInt("StyleType");
		if (node.has("Product")) {
			JsonNode product = node.getObject("Product");
			this.style.product.imageUrl = product.getString("ImageUrl");
			this.style.product.title = product.getString("Title");
			this.style.product.price = product.getString("Price");
			this.style.product.originalPrice = product.getString("OriginalPrice");
		}
	}

	/** The action that a tap runs: the default one, else the first; null when there is none. */
	public final ActionItem defaultAction() {
		for (ActionItem action : this.actions) {
			if (action.isDefault) {
				return action;
			}
		}
		return this.actions.isEmpty() ? null : this.actions.get(0);
	}
}
