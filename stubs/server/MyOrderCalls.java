/*
 * Part of the stand-in shop server (see StubServer): the orders that checkout placed, as their
 * buyer sees them: the list by state, one order, its parcels' traces, closing an unpaid order,
 * reminding the seller to ship and complaints. Parcels come with the seed (no seller ships here);
 * their trace times are hours before now.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MyOrderCalls {
	/** An order's state, as the list filters it (FilterType). */
	static final int UNPAID = 3, TO_SHIP = 4, SHIPPED = 5, FINISHED = 6, CLOSED = 8;

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/order/WsOrderList", MyOrderCalls::list);
		handlers.put("/weshop/order/WsOrderDetail", MyOrderCalls::detail);
		handlers.put("/weshop/order/WsOrderLogistic", MyOrderCalls::logistic);
		handlers.put("/weshop/order/WsOrderClose", (server, params, files) -> {
			JSONObject order = mine(server, params);
			if (order == null || state(order) != UNPAID) {
				return StubServer.reply(false, "Only an unpaid order can be closed");
			}
			order.put("Closed", true);
			return StubServer.reply(true, "Order " + order.getInt("TID") + " is closed");
		});
		handlers.put("/weshop/order/WsOrderNotifySendGoods", (server, params, files) -> {
			JSONObject order = mine(server, params);
			if (order == null || state(order) != TO_SHIP) {
				return StubServer.reply(false, "This order does not wait to be shipped");
			}
			order.put("Reminders", order.optInt("Reminders") + 1);
			return StubServer.reply(true, "The seller is reminded to ship order " + order.getInt("TID"));
		});
		handlers.put("/weshop/order/WsOrderArgue", (server, params, files) -> {
			JSONObject order = mine(server, params);
			String message = params.getOrDefault("msg", "").trim();
			if (order == null || message.isEmpty()) {
				return StubServer.reply(false, order == null ? "No such order" : "Please say what went wrong");
			}
			order.append("Complaints", message);
			return StubServer.reply(true, "Your complaint is sent");
		});
	}

	/** The signed-in user's order that the request names (TID), or null. */
	private static JSONObject mine(StubServer server, Map<String, String> params) throws JSONException {
		JSONObject user = server.user(params);
		JSONObject order = OrderCalls.order(server, params.getOrDefault("TID", ""));
		return user != null && order != null && order.getInt("UserID") == user.getInt("UserID") ? order : null;
	}

	static int state(JSONObject order) {
		if (order.optBoolean("Closed")) {
			return CLOSED;
		}
		if (!order.optBoolean("Paid")) {
			return UNPAID;
		}
		if (order.optJSONArray("Parcels") == null) {
			return TO_SHIP;
		}
		return order.optBoolean("Received") ? FINISHED : SHIPPED;
	}

	private static String stateText(int state) {
		switch (state) {
		case UNPAID:
			return "Waiting for payment";
		case TO_SHIP:
			return "Waiting to be shipped";
		case SHIPPED:
			return "On its way";
		case FINISHED:
			return "Received";
		default:
			return "Closed";
		}
	}

	private static JSONObject action(int type, String title, String param) throws JSONException {
		return new JSONObject().put("Type", type).put("Title", title).put("ActionParam", param);
	}

	/** What the buyer may do with an order in its state: the first acts at once, the second after asking. */
	private static JSONArray actions(JSONObject order) throws JSONException {
		String tid = "&TID=" + order.getInt("TID");
		switch (state(order)) {
		case UNPAID:
			return new JSONArray().put(action(233, "Pay", tid)).put(action(235, "Close the order", tid));
		case TO_SHIP:
			return new JSONArray().put(action(236, "Remind the seller", tid));
		case SHIPPED:
			return new JSONArray().put(action(244, "Track the parcels", tid)).put(action(245, "Complain", tid));
		default:
			return new JSONArray();
		}
	}

	/** The goods' prices times their counts, and the shipping. */
	private static String total(JSONObject order) throws JSONException {
		double total = Double.parseDouble(order.optString("Shipping", "0"));
		JSONArray items = order.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			total += Double.parseDouble(items.getJSONObject(i).getString("Price")) * items.getJSONObject(i).getInt("Count");
		}
		return String.format(Locale.US, "¥%.2f", total);
	}

	private static JSONObject line(StubServer server, JSONObject order, JSONObject line) throws JSONException {
		JSONObject goods = server.shopItem(line.getInt("ItemID"));
		return new JSONObject().put("TID", order.getInt("TID")).put("ItemID", line.getInt("ItemID"))
				.put("Title", goods.getString("Title")).put("ImageUrl", goods.getString("ImageUrl"))
				.put("Count", line.getInt("Count")).put("Price", line.getString("Price"));
	}

	/** A page (Page, PageSize) of the user's orders in a state (FilterType, 0 for all), the newest first. */
	private static JSONObject list(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return StubServer.reply(false, "Please sign in");
		}
		int filter = StubServer.intParam(params, "FilterType");
		JSONArray mine = new JSONArray();
		JSONArray all = server.state.getJSONArray("Orders");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject order = all.getJSONObject(i);
			if (order.getInt("UserID") == user.getInt("UserID") && (filter == 0 || state(order) == filter)) {
				mine.put(order);
			}
		}
		JSONArray page = StubServer.page(mine, params);
		JSONArray rows = new JSONArray();
		for (int i = 0; i < page.length(); i++) {
			JSONObject order = page.getJSONObject(i);
			JSONArray items = new JSONArray();
			for (int j = 0; j < order.getJSONArray("Items").length(); j++) {
				items.put(line(server, order, order.getJSONArray("Items").getJSONObject(j)));
			}
			rows.put(new JSONObject().put("TID", order.getInt("TID"))
					.put("Title", ShopCalls.shop(server, order.getInt("ShopID")).getString("Name"))
					.put("State", stateText(state(order))).put("Price", total(order)).put("SellerUID", order.getInt("SellerUID"))
					.put("Items", items).put("ActionItems", actions(order))
					.put("Action", action(234, "Order " + order.getInt("TID"), "&TID=" + order.getInt("TID"))));
		}
		return StubServer.reply(true, "").put("Orders", rows).put("PageCount", StubServer.pageCount(mine.length(), params));
	}

	/** One order of the user: its goods, a summary line, and the buyer, receiver and amount. */
	private static JSONObject detail(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject order = mine(server, params);
		if (order == null) {
			return StubServer.reply(false, "No such order");
		}
		int state = state(order);
		JSONArray items = new JSONArray();
		JSONArray lines = order.getJSONArray("Items");
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = line(server, order, lines.getJSONObject(i));
			String tid = "&TID=" + order.getInt("TID");
			line.put("Sku", line.getInt("ItemID") + "-" + lines.getJSONObject(i).optInt("SkuID"))
					.put("Spec", lines.getJSONObject(i).optString("Spec")).put("Badge", order.has("Complaints") ? "Complained" : "")
					.put("Action", new JSONObject().put("Type", 200001).put("Title", line.getString("Title"))
							.put("SourceID", String.valueOf(line.getInt("ItemID"))))
					.put("ActionItems", state == SHIPPED ? new JSONArray().put(action(244, "Track", tid))
							.put(action(245, "Complain", tid + "&ItemID=" + line.getInt("ItemID"))) : new JSONArray());
			items.put(line);
		}
		items.put(new JSONObject());
		JSONObject user = server.userById(order.getInt("UserID"));
		JSONObject receiver = null;
		JSONArray receivers = server.state.getJSONArray("Receivers");
		for (int i = 0; i < receivers.length(); i++) {
			if (receivers.getJSONObject(i).getInt("ID") == order.optInt("ReceiverID")) {
				receiver = receivers.getJSONObject(i);
			}
		}
		return StubServer.reply(true, "").put("Items", items).put("State", stateText(state)).put("Amount", total(order))
				.put("Details", (receiver == null ? "" : "To " + receiver.getString("ReceiverName") + ", "
						+ receiver.getString("Address") + "; ") + "shipping " + order.optString("Shipping", "0.00"))
				.put("BuyerName", user.getString("NickName")).put("BuyerUID", String.valueOf(user.getInt("UserID")))
				.put("ActionItems", actions(order));
	}

	/** The parcels of a shipped order, a tab each, and the trace of one (Parcel, 0 for the first), the newest first. */
	private static JSONObject logistic(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject order = mine(server, params);
		JSONArray parcels = order == null ? null : order.optJSONArray("Parcels");
		if (parcels == null) {
			return StubServer.reply(false, "This order is not shipped yet");
		}
		int chosen = Math.min(StubServer.intParam(params, "Parcel"), parcels.length() - 1);
		JSONArray tabs = new JSONArray();
		for (int i = 0; i < parcels.length(); i++) {
			tabs.put(action(244, parcels.getJSONObject(i).getString("Company") + " " + parcels.getJSONObject(i).getString("Number"),
					"&TID=" + order.getInt("TID") + "&Parcel=" + i).put("IsDefault", i == chosen));
		}
		JSONArray steps = parcels.getJSONObject(chosen).getJSONArray("Traces");
		List<JSONObject> sorted = new ArrayList<JSONObject>();
		for (int i = 0; i < steps.length(); i++) {
			sorted.add(steps.getJSONObject(i));
		}
		sorted.sort(Comparator.comparingInt(step -> step.optInt("HoursAgo")));
		JSONArray traces = new JSONArray();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		long now = System.currentTimeMillis();
		for (JSONObject step : sorted) {
			traces.put(new JSONObject().put("Content", step.getString("Content"))
					.put("Time", format.format(new Date(now - step.getInt("HoursAgo") * 3600000L))));
		}
		return StubServer.reply(true, "").put("Parcels", tabs).put("Traces", traces);
	}
}
