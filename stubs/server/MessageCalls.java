/*
 * Part of the stand-in shop server (see StubServer): the messages between users ("Messages", each
 * with its sender, receiver, time, text, read flag and the goods that it shows): the latest
 * conversation with each user, a chat page by page, and sending.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MessageCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/user/WsMsgList", MessageCalls::latest);
		handlers.put("/weshop/user/WsMsgHistory", MessageCalls::history);
		handlers.put("/weshop/user/WsMsgAdd", MessageCalls::add);
	}

	/** The other user of a message, seen from the user. */
	private static int other(JSONObject message, int me) throws JSONException {
		return message.getInt("FromUID") == me ? message.getInt("ToUID") : message.getInt("FromUID");
	}

	/** The messages between two users, the newest first. */
	private static List<JSONObject> chat(StubServer server, int me, int other) throws JSONException {
		List<JSONObject> chat = new ArrayList<JSONObject>();
		JSONArray all = server.state.getJSONArray("Messages");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject message = all.getJSONObject(i);
			if ((message.getInt("FromUID") == me || message.getInt("ToUID") == me) && other(message, me) == other) {
				chat.add(message);
			}
		}
		return chat;
	}

	private static JSONObject entry(StubServer server, JSONObject message, int me) throws JSONException {
		JSONObject sender = server.userById(message.getInt("FromUID"));
		return new JSONObject().put("UserID", message.getInt("FromUID")).put("IsSelf", message.getInt("FromUID") == me)
				.put("AvatarUrl", StubServer.avatar(sender)).put("Content", message.getString("Content"))
				.put("Time", message.getString("Time")).put("PhotoID", message.optInt("PhotoID"));
	}

	/** A page (Page, PageSize) of the user's conversations: the last message with each user, the newest first. */
	private static JSONObject latest(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return StubServer.reply(false, "Please sign in");
		}
		int me = user.getInt("UserID");
		Map<Integer, JSONObject> rows = new LinkedHashMap<Integer, JSONObject>();
		JSONArray all = server.state.getJSONArray("Messages");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject message = all.getJSONObject(i);
			if (message.getInt("FromUID") != me && message.getInt("ToUID") != me) {
				continue;
			}
			JSONObject other = server.userById(other(message, me));
			JSONObject row = rows.get(other.getInt("UserID"));
			if (row == null) {
				row = new JSONObject().put("UserID", other.getInt("UserID")).put("Title", other.getString("NickName"))
						.put("AvatarUrl", StubServer.avatar(other)).put("Content", message.getString("Content"))
						.put("Time", message.getString("Time")).put("UnreadCount", 0);
				rows.put(other.getInt("UserID"), row);
			}
			if (message.getInt("ToUID") == me && !message.optBoolean("Read")) {
				row.put("UnreadCount", row.getInt("UnreadCount") + 1);
			}
		}
		return StubServer.reply(true, "").put("Messages", StubServer.page(new JSONArray(rows.values()), params))
				.put("PageCount", StubServer.pageCount(rows.size(), params));
	}

	/** A page of the chat with ToUID, the newest first, and the goods that it shows; what the user is sent is read now. */
	private static JSONObject history(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		JSONObject other = server.userById(StubServer.intParam(params, "ToUID"));
		if (user == null || other == null) {
			return StubServer.reply(false, user == null ? "Please sign in" : "No such user");
		}
		int me = user.getInt("UserID");
		List<JSONObject> chat = chat(server, me, other.getInt("UserID"));
		JSONArray page = StubServer.page(new JSONArray(chat), params);
		JSONArray messages = new JSONArray();
		JSONArray photos = new JSONArray();
		for (int i = 0; i < page.length(); i++) {
			JSONObject message = page.getJSONObject(i);
			if (message.getInt("ToUID") == me) {
				message.put("Read", true);
			}
			messages.put(entry(server, message, me));
			JSONObject goods = server.shopItem(message.optInt("PhotoID"));
			if (goods != null) {
				photos.put(new JSONObject().put("ID", goods.getInt("ItemID")).put("ImageUrl", goods.getString("ImageUrl"))
						.put("Title", goods.getString("Title")).put("Price", goods.getString("Price")).put("Stock", goods.getInt("Stock")));
			}
		}
		return StubServer.reply(true, "").put("Messages", messages).put("Photos", photos).put("PageInfo",
				new JSONObject().put("PageCount", StubServer.pageCount(chat.size(), params))
						.put("CurrentPage", Math.max(1, StubServer.intParam(params, "Page"))));
	}

	/** Sends Msg to ToUID, showing the goods ItemId when there is one. */
	private static JSONObject add(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		JSONObject other = server.userById(StubServer.intParam(params, "ToUID"));
		String text = params.getOrDefault("Msg", "").trim();
		if (user == null || other == null || text.isEmpty()) {
			return StubServer.reply(false, user == null ? "Please sign in" : other == null ? "No such user" : "Please write a message");
		}
		JSONObject message = new JSONObject().put("FromUID", user.getInt("UserID")).put("ToUID", other.getInt("UserID"))
				.put("Content", text).put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
				.put("PhotoID", StubServer.intParam(params, "ItemId")).put("Read", false);
		server.state.getJSONArray("Messages").put(message);
		return StubServer.reply(true, "").put("Entry", entry(server, message, user.getInt("UserID")));
	}
}
