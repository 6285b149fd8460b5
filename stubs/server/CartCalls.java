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
