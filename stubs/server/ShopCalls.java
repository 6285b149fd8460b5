/*
 * Part of the stand-in shop server (see StubServer): shop items' pages, favourites, comments on
 * items, and the stock setting.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ShopCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/item/WsItemDetails", ShopCalls::details);
		handlers.put("/weshop/item/WsItemFavAdd", (server, params, files) -> favorite(server, params, true));
		handlers.put("/weshop/item/WsItemFavDel", (server, params, files) -> favorite(server, params, false));
		handlers.put("/weshop/item/WsCommentAdd", ShopCalls::comment);
		handlers.put("/weshop/shop/WsShopCategories", ShopCalls::categories);
		handlers.put("/weshop/shop/WsSearchItems", ShopCalls::search);
		handlers.put("/weshop/item/WsStockInfo", (server, params, files) ->
				new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("ShowStock", true));
	}

	static JSONObject shop(StubServer server, int id) throws JSONException {
		JSONArray shops = server.state.getJSONArray("Shops");
		for (int i = 0; i < shops.length(); i++) {
			if (shops.getJSONObject(i).getInt("ShopID") == id) {
				return shops.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * An item's page (itemId): the item, whether the signed-in user likes it, who likes it (newest
	 * first, six at most), its shop, its three latest comments and its links.
	 */
	private static JSONObject details(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject item = server.shopItem(StubServer.intParam(params, "itemId"));
		if (item == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "This item is no longer sold"));
		}
		JSONObject me = server.user(params);
		JSONArray likers = new JSONArray();
		boolean favorited = false;
		int count = 0;
		JSONArray favourites = server.state.getJSONArray("Favourites");
		for (int i = favourites.length() - 1; i >= 0; i--) {
			JSONObject favourite = favourites.getJSONObject(i);
			if (favourite.getInt("ItemID") == item.getInt("ItemID")) {
				count++;
				favorited |= me != null && favourite.getInt("UserID") == me.getInt("UserID");
				if (likers.length() < 6) {
					likers.put(StubServer.profile(server.userById(favourite.getInt("UserID"))));
				}
			}
		}
		JSONObject goods = new JSONObject(item.toString()).put("Favorited", favorited).put("FavoriteCount", count)
				.put("FavoriteUsers", likers).put("Currency", "¥").put("Images", new JSONArray().put(item.getString("ImageUrl")))
				.put("BuyAction", new JSONObject().put("Type", 200011).put("Title", "Buy now")
						.put("ActionParam", "&ItemId=" + item.getInt("ItemID")));
		JSONObject shop = shop(server, item.getInt("ShopID"));
		JSONArray comments = new JSONArray();
		JSONArray all = server.state.getJSONArray("ItemComments");
		for (int i = all.length() - 1; i >= 0 && comments.length() < 3; i--) {
			if (all.getJSONObject(i).getInt("ItemID") == item.getInt("ItemID")) {
				comments.put(all.getJSONObject(i));
			}
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("CartEnabled", true).put("Goods", goods)
				.put("Shop", new JSONObject(shop.toString()).put("ContactAction", new JSONObject().put("Type", 240)
						.put("Title", "Contact the seller").put("ActionParam", "&ToUID=" + shop.getInt("SellerUID") + "&ItemId=" + item.getInt("ItemID"))))
				.put("Comments", new JSONObject().put("Items", comments).put("MoreAction", server.action(550)))
				.put("Links", new JSONArray().put(new JSONObject().put("Title", "Brewing guide").put("ActionItem", server.action(511))));
	}

	/** A shop (shopId) and its categories. */
	private static JSONObject categories(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject shop = shop(server, StubServer.intParam(params, "shopId"));
		if (shop == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such shop"));
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Title", shop.getString("Name"))
				.put("Shop", new JSONObject().put("Name", shop.getString("Name")).put("UrlParams", "shopId=" + shop.getInt("ShopID")))
				.put("Categories", shop.getJSONArray("Categories"));
	}

	/** Whether an item is of the category (0 all), directly or by a category under it. */
	private static boolean inCategory(JSONObject shop, JSONObject item, int category) throws JSONException {
		if (category == 0 || item.getInt("CategoryID") == category) {
			return true;
		}
		JSONArray groups = shop.getJSONArray("Categories");
		for (int i = 0; i < groups.length(); i++) {
			JSONArray children = groups.getJSONObject(i).getJSONArray("Children");
			for (int j = 0; groups.getJSONObject(i).getInt("ID") == category && j < children.length(); j++) {
				if (children.getJSONObject(j).getInt("ID") == item.getInt("CategoryID")) {
					return true;
				}
			}
		}
		return false;
	}

	/** A page (CurrentPage, PageSize) of a shop's items of a category (cid) whose names hold the words (keywords). */
	private static JSONObject search(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject shop = shop(server, StubServer.intParam(params, "shopId"));
		String words = params.containsKey("keywords") ? params.get("keywords").toLowerCase() : "";
		JSONArray found = new JSONArray();
		JSONArray items = server.state.getJSONArray("ShopItems");
		for (int i = 0; shop != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.getInt("ShopID") == shop.getInt("ShopID") && inCategory(shop, item, StubServer.intParam(params, "cid"))
					&& item.getString("Title").toLowerCase().contains(words)) {
				found.put(new JSONObject().put("ItemID", item.getInt("ItemID")).put("Title", item.getString("Title"))
						.put("Images", new JSONArray().put(item.getString("ImageUrl"))).put("Currency", "¥")
						.put("Price", item.getString("Price")).put("ActionItem", new JSONObject().put("Type", 200001)
								.put("SourceID", String.valueOf(item.getInt("ItemID"))).put("Title", item.getString("Title"))));
			}
		}
		if (found.length() == 0) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No items found"));
		}
		int size = Math.max(1, StubServer.intParam(params, "PageSize"));
		int current = Math.max(1, StubServer.intParam(params, "CurrentPage"));
		JSONArray page = new JSONArray();
		for (int i = (current - 1) * size; i < Math.min(found.length(), current * size); i++) {
			page.put(found.get(i));
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Items", page)
				.put("PageInfo", new JSONObject().put("CurrentPage", current).put("PageCount", (found.length() + size - 1) / size));
	}

	/** Adds the item (ItemID) to the signed-in user's favourites, or removes it. */
	private static JSONObject favorite(StubServer server, Map<String, String> params, boolean add) throws JSONException {
		JSONObject me = server.user(params);
		int item = StubServer.intParam(params, "ItemID");
		if (me == null || server.shopItem(item) == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, me == null ? "Please sign in" : "No such item"));
		}
		JSONArray favourites = server.state.getJSONArray("Favourites");
		for (int i = favourites.length() - 1; i >= 0; i--) {
			if (favourites.getJSONObject(i).getInt("UserID") == me.getInt("UserID") && favourites.getJSONObject(i).getInt("ItemID") == item) {
				favourites.remove(i);
			}
		}
		if (add) {
			favourites.put(new JSONObject().put("UserID", me.getInt("UserID")).put("ItemID", item));
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, add ? "Added to favourites" : "Removed from favourites"))
				.put("User", StubServer.profile(me));
	}

	/** A comment on an item (ItemID, Content), or a reply (ReplyCID), by the signed-in user. */
	private static JSONObject comment(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject me = server.user(params);
		String content = params.get("Content");
		if (me == null || content == null || content.trim().isEmpty()) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, me == null ? "Please sign in" : "Please write something"));
		}
		JSONArray all = server.state.getJSONArray("ItemComments");
		JSONObject comment = new JSONObject().put("CommentID", all.length() + 1).put("ItemID", StubServer.intParam(params, "ItemID"))
				.put("UserID", me.getInt("UserID")).put("NickName", me.getString("NickName")).put("Content", content)
				.put("ReplyCID", StubServer.intParam(params, "ReplyCID")).put("Time", "just now");
		all.put(comment);
		return new JSONObject().put("StatusInfo", StubServer.status(true, "Posted")).put("Comment", comment);
	}
}
