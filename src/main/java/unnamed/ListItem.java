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

	/**
	 * StyleType fills type; a missing one reads 0.
	 */
	public static final class Style implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public final Product product = new Product();
	}

	/** The product that a shake finds. */
	public static final class ShakeProduct implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public String name = "";
		public String info = "";
		public String extra = "";
		public boolean marked;
	}

	/** The banner that a shake finds. */
	public static final class Banner implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public String title = "";
		public String info = "";
	}

	/** The coupon that a shake finds, or an action picture (imageUrl). */
	public static final class Coupon implements Serializable {
		private static final long serialVersionUID = 1L;
		public String iconUrl = "";
		public String label = "";
		public String text = "";
		public String imageUrl = "";
	}

	/** What a special row holds beside its texts: the place of a map row, or what a shake found. */
	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public MapInfo mapInfo;
		public final ShakeProduct product = new ShakeProduct();
		public final Banner banner = new Banner();
		public final Coupon coupon = new Coupon();
	}

	public String title = "";
	public String subtitle = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public final Style style = new Style();
	public final Detail detail = new Detail();

	/**
	 * Leaves every text empty and no actions; ListMoreItem is built through this.
	 */
	public ListItem() {
	}

	public ListItem(JsonNode node) throws JsonException {
		this.title = node.getString("Title");
		this.subtitle = node.getString("SubTitle");
		this.imageUrl = node.getString("ImageUrl");
		this.actions = ActionItem.list(node, "ActionItems");
		this.style.type = node.getInt("StyleType");
		// Absent or null MapInfo leaves mapInfo null.
		if (node.has("MapInfo")) {
			this.detail.mapInfo = new MapInfo(node.getObject("MapInfo"));
		}
		if (node.has("Shake")) {
			JsonNode shake = node.getObject("Shake");
			// One ImageUrl fills product, banner and coupon alike, and Info fills both product and
			// banner, so these always agree after parsing.
			this.detail.product.imageUrl = this.detail.banner.imageUrl = this.detail.coupon.imageUrl = shake.getString("ImageUrl");
			this.detail.product.name = shake.getString("Name");
			this.detail.product.info = this.detail.banner.info = shake.getString("Info");
			this.detail.product.extra = shake.getString("Extra");
			this.detail.product.marked = shake.getBoolean("Marked");
			this.detail.banner.title = shake.getString("Title");
			this.detail.coupon.iconUrl = shake.getString("IconUrl");
			this.detail.coupon.label = shake.getString("Label");
			this.detail.coupon.text = shake.getString("Text");
		}
		// Without Product the banner fields stay empty strings, never null.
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
		// The first action marked default wins, even if later ones are default too.
		for (ActionItem action : this.actions) {
			if (action.isDefault) {
				return action;
			}
		}
		// Null when there are no actions; callers check before dispatching.
		return this.actions.isEmpty() ? null : this.actions.get(0);
	}
}
