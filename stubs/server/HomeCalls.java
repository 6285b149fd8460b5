/*
 * Part of the stand-in shop server (see StubServer): the home configuration, the cart count and
 * the unread message count of the signed-in user.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/content/Home", HomeCalls::home);
		handlers.put("/weshop/order/WsShopCartListSimple", HomeCalls::cartCount);
		handlers.put("/weshop/user/WsMsgUnreadCount", HomeCalls::unreadCount);
		handlers.put("/utility/CheckNew", (server, params, files) -> {
			JSONObject reply = unreadCount(server, params, files);
			return reply.put("Message", "You have " + reply.optInt("Count") + " new message(s)");
		});
		handlers.put("/utility/Update", (server, params, files) -> {
			JSONObject update = server.state.optJSONObject("Update");
			return update == null || !newer(update.getString("Version"), params.getOrDefault("AppVersion", ""))
					? new JSONObject().put("StatusInfo", StubServer.status(false, "You have the latest version"))
					: new JSONObject(update.toString()).put("StatusInfo", StubServer.status(true, ""));
		});
	}

	/** Whether the dotted version is later than the other ("1.10" is later than "1.9"; a missing part counts 0). */
	private static boolean newer(String version, String other) {
		String[] parts = version.split("\\."), otherParts = other.split("\\.");
		for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
			int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
			int otherPart = i < otherParts.length && !otherParts[i].isEmpty() ? Integer.parseInt(otherParts[i]) : 0;
			if (part != otherPart) {
				return part > otherPart;
			}
		}
		return false;
	}

	/** The seed's home, its groups' and menu's action ids replaced by the actions; signed-in users only. */
	private static JSONObject home(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"));
		}
		user.put("Online", true);
		JSONObject home = new JSONObject(server.state.getJSONObject("Home").toString());
		JSONArray groups = home.getJSONArray("Groups");
		for (int i = 0; i < groups.length(); i++) {
			JSONObject group = groups.getJSONObject(i);
			group.put("ActionItems", server.actions(group.getJSONArray("Items")));
		}
		home.put("MenuItems", server.actions(home.getJSONArray("Menu")));
		if (home.has("Banner")) {
			JSONObject banner = home.getJSONObject("Banner");
			banner.put("ActionItems", server.actions(banner.getJSONArray("Items")));
		}
		return home.put("StatusInfo", StubServer.status(true, ""));
	}

	private static JSONObject cartCount(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"));
		}
		int count = 0;
		JSONArray cart = server.state.getJSONArray("Cart");
		for (int i = 0; i < cart.length(); i++) {
			JSONObject line = cart.getJSONObject(i);
			count += line.getInt("UserID") == user.getInt("UserID") ? line.getInt("Count") : 0;
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Count", count);
	}

	private static JSONObject unreadCount(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"));
		}
		int count = 0;
		JSONArray messages = server.state.getJSONArray("Messages");
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.getJSONObject(i);
			count += message.getInt("ToUID") == user.getInt("UserID") && !message.optBoolean("Read") ? 1 : 0;
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Count", count);
	}
}
