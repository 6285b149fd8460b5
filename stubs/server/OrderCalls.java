/*
 * Part of the stand-in shop server (see StubServer): the user's orders. Paying hands out a trade
 * number for the pay service; the pay service is a stand-in that takes no money, so no order
 * becomes paid here.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/order/WsOrderPay", OrderCalls::pay);
		handlers.put("/weshop/order/WsOrderConfirm", OrderCalls::confirm);
		handlers.put("/weshop/order/WsOrderSubmit", OrderCalls::submit);
		handlers.put("/weshop/order/WsOrderPrice", (server, params, files) -> {
			JSONObject item = server.shopItem(StubServer.intParam(params, "ItemId"));
			if (item == null || receiver(server, params, StubServer.intParam(params, "ReceiverId")) == null) {
				return new JSONObject().put("StatusInfo", StubServer.status(false, "No such goods or receiver"));
			}
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("CouponCount", 0)
					.put("Shipping", shipping(Double.parseDouble(item.getString("Price")) * StubServer.intParam(params, "Count")));
		});
	}

	/** The shipping of an order (or of a shop's part of one) by its goods' sum: free from 200.00 on, else 10.00. */
	static String shipping(double sum) {
		return sum >= 200 ? "0.00" : "10.00";
	}

	/** The signed-in user's receiver with this id, or the default one for 0; null if none. */
	private static JSONObject receiver(StubServer server, Map<String, String> params, int id) throws JSONException {
		JSONObject user = server.user(params);
		JSONObject list = ReceiverCalls.list(server, params, null);
		JSONArray receivers = list.optJSONArray("Receivers");
		for (int i = 0; user != null && i < receivers.length(); i++) {
			JSONObject receiver = receivers.getJSONObject(i);
			if (id == 0 ? receiver.getBoolean("IsDefault") : receiver.getInt("ID") == id) {
				return receiver;
			}
		}
		return null;
	}

	/** The order that buying one goods now would place, with a new identity for its submit. */
	private static JSONObject confirm(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject item = server.shopItem(StubServer.intParam(params, "ItemId"));
		if (server.user(params) == null || item == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, server.user(params) == null ? "Please sign in" : "No such goods"));
		}
		JSONObject shop = ShopCalls.shop(server, item.getInt("ShopID"));
		JSONObject reply = new JSONObject().put("StatusInfo", StubServer.status(true, ""))
				.put("OrderIdentity", "OI" + server.state.getJSONArray("Orders").length() + "-" + System.nanoTime())
				.put("Sellers", new JSONArray().put(new JSONObject().put("UID", shop.getInt("SellerUID"))))
				.put("Action", new JSONObject().put("Type", 200010).put("Title", shop.getString("Name")).put("ActionParam",
						"&shopId=" + item.getInt("ShopID")))
				.put("Item", new JSONObject().put("ItemID", item.getInt("ItemID")).put("SkuID", 0).put("Title", item.getString("Title"))
						.put("Stock", item.getInt("Stock")).put("Count", 1).put("Price", item.getString("Price")))
				.put("Shipping", shipping(Double.parseDouble(item.getString("Price"))));
		return reply.put("Address", receiver(server, params, 0));
	}

	/** Places a buy-now order; it waits for payment. */
	private static JSONObject submit(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject item = server.shopItem(StubServer.intParam(params, "ItemId"));
		int count = StubServer.intParam(params, "BuyCount");
		JSONObject receiver = receiver(server, params, StubServer.intParam(params, "ReceiverId"));
		if (item == null || receiver == null || StubServer.intParam(params, "ReceiverId") == 0) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please choose a receiver"));
		}
		if (count < 1 || count > item.getInt("Stock")) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Not enough in stock"));
		}
		JSONArray orders = server.state.getJSONArray("Orders");
		int tid = orders.length() + 1;
		orders.put(new JSONObject().put("TID", tid).put("UserID", server.user(params).getInt("UserID"))
				.put("ShopID", item.getInt("ShopID")).put("SellerUID", ShopCalls.shop(server, item.getInt("ShopID")).getInt("SellerUID"))
				.put("Items", new JSONArray().put(new JSONObject().put("ItemID", item.getInt("ItemID")).put("Count", count)
						.put("Price", item.getString("Price"))))
				.put("Shipping", shipping(Double.parseDouble(item.getString("Price")) * count)).put("ReceiverID", receiver.getInt("ID"))
				.put("Comment", params.getOrDefault("BuyComment", "")).put("Paid", false));
		item.put("Stock", item.getInt("Stock") - count);
		return new JSONObject().put("StatusInfo", StubServer.status(true, "Your order is placed")).put("TID", tid).put("NeedPay", true);
	}

	/** A trade number for the user's unpaid orders (TID, or TIDs separated by commas). */
	private static JSONObject pay(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		String tids = StubServer.intParam(params, "TID") > 0 ? params.get("TID") : params.getOrDefault("TIDs", "");
		StringBuilder trade = new StringBuilder("T");
		for (String tid : tids.split(",")) {
			JSONObject order = order(server, tid.trim());
			if (user == null || order == null || order.getInt("UserID") != user.getInt("UserID")) {
				return new JSONObject().put("StatusInfo", StubServer.status(false, "No such order"));
			}
			if (order.getBoolean("Paid")) {
				return new JSONObject().put("StatusInfo", StubServer.status(false, "Order " + tid + " is paid already"));
			}
			trade.append(tid.trim()).append('-');
		}
		String orderId = trade.append(params.get("PayType")).toString();
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("OrderID", orderId)
				.put("VerifyKey", Integer.toHexString(orderId.hashCode()));
	}

	static JSONObject order(StubServer server, String tid) throws JSONException {
		JSONArray orders = server.state.getJSONArray("Orders");
		for (int i = 0; i < orders.length(); i++) {
			if (String.valueOf(orders.getJSONObject(i).getInt("TID")).equals(tid)) {
				return orders.getJSONObject(i);
			}
		}
		return null;
	}
}
