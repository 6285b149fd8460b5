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
