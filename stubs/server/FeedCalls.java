/*
 * Part of the stand-in shop server (see StubServer): the friends' feed, the entries ("Dynamics")
 * of the users that the signed-in user follows, the newest first; a goods entry shows the goods
 * (ItemID) as the shop sells it now.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FeedCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/user/WsFriendDynamic", FeedCalls::feed);
	}

	private static boolean follows(StubServer server, int me, int other) throws JSONException {
		JSONArray follows = server.state.getJSONArray("Follows");
		for (int i = 0; i < follows.length(); i++) {
			if (follows.getJSONObject(i).getInt("UserID") == me && follows.getJSONObject(i).getInt("FollowUID") == other) {
				return true;
			}
		}
		return false;
	}

	/** Page (Page, PageSize) of the feed; NextPage is the page itself on the last one. */
	private static JSONObject feed(StubServer server, Map<String, String> params, Map<String, byte[]> files) throws JSONException {
		JSONObject me = server.user(params);
		if (me == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"));
		}
		JSONArray entries = new JSONArray();
		JSONArray all = server.state.getJSONArray("Dynamics");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject entry = all.getJSONObject(i);
			if (!follows(server, me.getInt("UserID"), entry.getInt("UserID"))) {
				continue;
			}
			JSONObject user = server.userById(entry.getInt("UserID"));
			JSONObject row = new JSONObject(entry.toString()).put("NickName", user.getString("NickName"))
					.put("AvatarUrl", StubServer.avatar(user));
			JSONObject goods = entry.has("ItemID") ? server.shopItem(entry.getInt("ItemID")) : null;
			if (goods != null) {
				row.put("Goods", new JSONObject().put("Content", goods.getString("Title") + ", ¥" + goods.getString("Price")))
						.put("Images", new JSONArray().put(goods.getString("ImageUrl")))
						.put("ActionItem", new JSONObject().put("Type", 200001).put("SourceID", String.valueOf(goods.getInt("ItemID"))));
			}
			entries.put(row);
		}
		int page = Math.max(1, StubServer.intParam(params, "Page"));
		int pages = Math.max(1, StubServer.pageCount(entries.length(), params));
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Dynamics", StubServer.page(entries, params))
				.put("Paging", new JSONObject().put("CurrentPage", page).put("NextPage", Math.min(page + 1, pages)));
	}
}
