/*
 * Part of the stand-in shop server (see StubServer): the signed-in user's cart, listed by shop,
 * with its quantities changed and its entries deleted.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CartCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/order/WsShopCartList", CartCalls::list);
		handlers.put("/weshop/order/WsShopCartEditNum", CartCalls::editCount);
		handlers.put("/weshop/order/WsShopCartDel", CartCalls::delete);
		handlers.put("/weshop/order/WsOrderCartConfirm", CartCalls::confirm);
		handlers.put("/weshop/order/WsOrderCartYunfeiCalculator", CartCalls::freight);
		handlers.put("/weshop/order/WsOrderCartSubmit", CartCalls::submit);
	}

	/** The user's cart entries that the request names ("CartID", separated by commas), by shop. */
	private static JSONArray shops(StubServer server, Map<String, String> params, String key) throws JSONException {
		JSONArray shops = new JSONArray();
		for (String id : params.getOrDefault(key, "").split(",")) {
			params.put("cartid", id.trim());
			JSONObject line = line(server, params);
			if (line == null) {
				continue;
			}
			JSONObject item = server.shopItem(line.getInt("ItemID"));
			JSONObject shop = null;
			for (int i = 0; i < shops.length(); i++) {
				shop = shops.getJSONObject(i).getInt("ShopID") == item.getInt("ShopID") ? shops.getJSONObject(i) : shop;
			}
			if (shop == null) {
				shop = new JSONObject().put("ShopID", item.getInt("ShopID"))
						.put("ShopName", ShopCalls.shop(server, item.getInt("ShopID")).getString("Name")).put("Goods", new JSONArray());
				shops.put(shop);
			}
			shop.getJSONArray("Goods").put(new JSONObject().put("CartID", line.getInt("CartID")).put("ItemID", item.getInt("ItemID"))
					.put("Name", item.getString("Title")).put("Price", Double.parseDouble(item.getString("Price")))
					.put("Count", line.getInt("Count")).put("ImageUrl", item.getString("ImageUrl")));
		}
		return shops;
	}

	/** The order that the checked entries make, with the user's default receiver. */
	private static JSONObject confirm(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONArray shops = shops(server, params, "CartID");
		if (shops.length() == 0) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please check the goods to order"));
		}
		JSONArray receivers = ReceiverCalls.list(server, params, null).getJSONArray("Receivers");
		JSONObject address = null;
		for (int i = 0; i < receivers.length(); i++) {
			address = receivers.getJSONObject(i).getBoolean("IsDefault") ? receivers.getJSONObject(i) : address;
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Shops", shops).put("Address", address)
				.put("HasAddress", receivers.length() > 0).put("CartID", params.get("CartID"))
				.put("OrderIdentity", "OC" + System.nanoTime()).put("Action", server.action(571));
	}

	/** Each shop's shipping (OrderCalls.shipping). */
	private static JSONObject freight(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONArray shops = shops(server, params, "cartId");
		JSONArray items = new JSONArray();
		for (int i = 0; i < shops.length(); i++) {
			double sum = 0;
			JSONArray goods = shops.getJSONObject(i).getJSONArray("Goods");
			for (int g = 0; g < goods.length(); g++) {
				sum += goods.getJSONObject(g).getDouble("Price") * goods.getJSONObject(g).getInt("Count");
			}
			String shipping = OrderCalls.shipping(sum);
			JSONObject freight = shipping.equals("0.00") ? new JSONObject().put("Type", 0).put("Text", "Free shipping")
					: new JSONObject().put("Type", 1).put("Text", "Express").put("Amount", shipping);
			items.put(new JSONObject().put("ShopID", shops.getJSONObject(i).getInt("ShopID")).put("Freight", freight));
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Items", items);
	}

	/** Places one order per shop from the entries, which leave the cart, each with its shop's shipping; they wait for payment. */
	private static JSONObject submit(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		JSONArray shops = shops(server, params, "CartID");
		int receiverId = StubServer.intParam(params, "ReceiverId");
		if (user == null || shops.length() == 0) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please check the goods to order"));
		}
		if (receiverId == 0) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please choose a receiver"));
		}
		JSONArray orders = server.state.getJSONArray("Orders");
		StringBuilder tids = new StringBuilder();
		for (int i = 0; i < shops.length(); i++) {
			JSONArray goods = shops.getJSONObject(i).getJSONArray("Goods");
			JSONArray items = new JSONArray();
			double sum = 0;
			for (int g = 0; g < goods.length(); g++) {
				JSONObject entry = goods.getJSONObject(g);
				sum += entry.getDouble("Price") * entry.getInt("Count");
				items.put(new JSONObject().put("ItemID", entry.getInt("ItemID")).put("Count", entry.getInt("Count"))
						.put("Price", String.format("%.2f", entry.getDouble("Price")))
						.put("Comment", params.getOrDefault("sellerComment_" + entry.getInt("ItemID"), "")));
				params.put("cartid", String.valueOf(entry.getInt("CartID")));
				delete(server, params, files);
			}
			int shopId = shops.getJSONObject(i).getInt("ShopID");
			orders.put(new JSONObject().put("TID", orders.length() + 1).put("UserID", user.getInt("UserID")).put("ShopID", shopId)
					.put("SellerUID", ShopCalls.shop(server, shopId).getInt("SellerUID")).put("Items", items)
					.put("Shipping", OrderCalls.shipping(sum)).put("ReceiverID", receiverId).put("Paid", false));
			tids.append(tids.length() > 0 ? "," : "").append(orders.length());
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "Your orders are placed")).put("NeedPay", true)
				.put("TIDs", tids.toString());
	}

	/** The user's cart entries, grouped by the shop of their goods. */
	private static JSONObject list(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"));
		}
		JSONArray groups = new JSONArray();
		JSONArray shops = server.state.getJSONArray("Shops");
		for (int s = 0; s < shops.length(); s++) {
			JSONArray items = new JSONArray();
			JSONArray cart = server.state.getJSONArray("Cart");
			for (int i = 0; i < cart.length(); i++) {
				JSONObject line = cart.getJSONObject(i);
				JSONObject item = server.shopItem(line.getInt("ItemID"));
				if (line.getInt("UserID") == user.getInt("UserID") && item.getInt("ShopID") == shops.getJSONObject(s).getInt("ShopID")) {
					items.put(new JSONObject().put("CartID", line.getInt("CartID")).put("ItemID", item.getInt("ItemID"))
							.put("Name", item.getString("Title")).put("Spec", line.optString("Spec")).put("Price", item.getString("Price"))
							.put("Count", line.getInt("Count")).put("Stock", item.getInt("Stock")).put("ImageUrl", item.getString("ImageUrl")));
				}
			}
			if (items.length() > 0) {
				groups.put(new JSONObject().put("ShopID", shops.getJSONObject(s).getInt("ShopID"))
						.put("ShopName", shops.getJSONObject(s).getString("Name")).put("Info", "").put("Items", items));
			}
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Groups", groups);
	}

	/** A new quantity for an entry, from 1 to the goods' stock. */
	private static JSONObject editCount(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject line = line(server, params);
		int count = StubServer.intParam(params, "Num");
		if (line == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such cart entry"));
		}
		if (count < 1 || count > server.shopItem(line.getInt("ItemID")).getInt("Stock")) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Not enough in stock"));
		}
		line.put("Count", count);
		return new JSONObject().put("StatusInfo", StubServer.status(true, ""));
	}

	/** Removes an entry; with how many goods the cart still holds. */
	private static JSONObject delete(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject line = line(server, params);
		if (line == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such cart entry"));
		}
		JSONArray cart = server.state.getJSONArray("Cart");
		int count = 0;
		for (int i = cart.length() - 1; i >= 0; i--) {
			if (cart.getJSONObject(i) == line) {
				cart.remove(i);
			} else if (cart.getJSONObject(i).getInt("UserID") == line.getInt("UserID")) {
				count += cart.getJSONObject(i).getInt("Count");
			}
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("CartCount", count);
	}

	/** The signed-in user's cart entry that the request names ("cartid"), or null. */
	private static JSONObject line(StubServer server, Map<String, String> params) throws JSONException {
		JSONObject user = server.user(params);
		JSONArray cart = server.state.getJSONArray("Cart");
		for (int i = 0; user != null && i < cart.length(); i++) {
			JSONObject line = cart.getJSONObject(i);
			if (line.getInt("CartID") == StubServer.intParam(params, "cartid") && line.getInt("UserID") == user.getInt("UserID")) {
				return line;
			}
		}
		return null;
	}
}
