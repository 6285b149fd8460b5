/*
 * Reads a shop item's page from JSON into fixed nested holders: page flags; the goods with its
 * favorites and buy action; the shop with its contact action; the latest comments with their more
 * action; the links; and the pictures. The holders are created up front and filled in place, so
 * none of them is null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop item's page (/weshop/item/WsItemDetails): the goods, its shop, its latest comments, its
 * links and pictures.
 */
public final class DetailResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** How the page behaves. */
	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean cartEnabled;
	}

	public static final class Currency implements Serializable {
		private static final long serialVersionUID = 1L;
		public String symbol = "";
	}

	public static final class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String title = "";
		public String price = "";
		public int stock;
		public boolean favorited;
		public int favoriteCount;
		public ArrayList<FavoriteUser> favoriteUsers = new ArrayList<FavoriteUser>();
		public final Currency currency = new Currency();
		public ArrayList<String> images = new ArrayList<String>();
		public ActionItem buyAction;
	}

	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String name = "";
		public long ownerUid;
		public long sellerUid;
		public ActionItem contactAction;
	}

	public static final class Comments implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem moreAction;
		public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	}

	public final ActionResult status;
	public final Detail detail = new Detail();
	public final Goods goods = new Goods();
	public final Shop shop = new Shop();
	public final Comments comments = new Comments();
	public final ArrayList<LinkEntry> links = new ArrayList<LinkEntry>();
	public final ArrayList<String> pictures = new ArrayList<String>();

	public DetailResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// With no "Goods", only the status is read. Every other field keeps its default: empty
		// strings, zeros, false, empty lists and null actions.
		if (!node.has("Goods")) {
			return;
		}
		// CartEnabled sits at the top level of the reply, not inside Goods, but it is read only
		// when Goods is present.
		this.detail.cartEnabled = node.getBoolean("CartEnabled");
		JsonNode goods = node.getObject("Goods");
		// Ids are read as int and widened to long.
		this.goods.id = goods.getInt("ItemID");
		this.goods.title = goods.getString("Title");
		this.goods.price = goods.getString("Price");
		this.goods.stock = goods.getInt("Stock");
		this.goods.favorited = goods.getBoolean("Favorited");
		this.goods.favoriteCount = goods.getInt("FavoriteCount");
		JsonArrayWrapper users = goods.getArray("FavoriteUsers");
		for (int i = 0; i < users.values.size(); i++) {
			this.goods.favoriteUsers.add(new FavoriteUser(users.get(i)));
		}
		// The currency arrives as a plain string and fills the symbol of the goods' currency
		// holder.
		this.goods.currency.symbol = goods.getString("Currency");
		JsonArrayWrapper images = goods.getArray("Images");
		// Each image element becomes its string form, whatever its JSON type.
		for (Object image : images.values) {
			this.goods.images.add(String.valueOf(image));
		}
		this.goods.buyAction = new ActionItem(goods.getObject("BuyAction"));
		JsonNode shop = node.getObject("Shop");
		this.shop.id = shop.getInt("ShopID");
		this.shop.name = shop.getString("Name");
		this.shop.ownerUid = shop.getInt("OwnerUID");
		this.shop.sellerUid = shop.getInt("SellerUID");
		this.shop.contactAction = new ActionItem(shop.getObject("ContactAction"));
		JsonNode comments = node.getObject("Comments");
		this.comments.moreAction = new ActionItem(comments.getObject("MoreAction"));
		JsonArrayWrapper items = comments.getArray("Items");
		for (int i = 0; i < items.values.size(); i++) {
			this.comments.items.add(new CommentItem(items.get(i)));
		}
		JsonArrayWrapper links = node.getArray("Links");
		for (int i = 0; i < links.values.size(); i++) {
			this.links.add(new LinkEntry(links.get(i)));
		}
		// pictures gets its own list holding the same image strings as goods.images, so later
		// changes to either list leave the other alone.
		this.pictures.addAll(this.goods.images);
	}
}
