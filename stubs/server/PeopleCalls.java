/*
 * Part of the stand-in shop server (see StubServer): person pages, following, and counting the
 * views of a shop item.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PeopleCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/content/PersonDetail", PeopleCalls::personDetail);
		handlers.put("/weshop/user/WsUserFollow", PeopleCalls::follow);
		handlers.put("/weshop/item/WsItemView", PeopleCalls::itemView);
	}

	/**
	 * A user's page (ItemID): the seed's page of the user, with their name, whether the signed-in
	 * user follows them, and their followers and the users they follow counted from "Follows"; the
	 * counts open the user's home page and the lists of those users.
	 */
	private static JSONObject personDetail(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		int id = StubServer.intParam(params, "ItemID");
		JSONObject person = server.userById(id);
		JSONObject seed = server.state.getJSONObject("Persons").optJSONObject(String.valueOf(id));
		if (person == null || seed == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such person")
					.put("ActionItems", server.actions(new JSONArray().put(501))));
		}
		JSONObject me = server.user(params);
		int followers = 0;
		int following = 0;
		boolean followed = false;
		JSONArray follows = server.state.getJSONArray("Follows");
		for (int i = 0; i < follows.length(); i++) {
			JSONObject follow = follows.getJSONObject(i);
			followers += follow.getInt("FollowUID") == id ? 1 : 0;
			following += follow.getInt("UserID") == id ? 1 : 0;
			followed |= me != null && follow.getInt("UserID") == me.getInt("UserID") && follow.getInt("FollowUID") == id;
		}
		JSONObject detail = new JSONObject(seed.toString());
		JSONObject head = detail.getJSONObject("Person").put("Name", person.getString("NickName")).put("Followed", followed);
		head.put("Stats", new JSONArray()
				.put(new JSONObject().put("Count", detail.getJSONObject("Banner").getJSONArray("Items").length()).put("Label", "Posts")
						.put("ActionItem", new JSONObject().put("Type", 200009).put("Title", "Posts").put("ActionParam", "&hpUid=" + id)))
				.put(new JSONObject().put("Count", followers).put("Label", "Followers").put("ActionItem", peopleAction("Followers", "FollowersOf", id)))
				.put(new JSONObject().put("Count", following).put("Label", "Following").put("ActionItem", peopleAction("Following", "FollowingOf", id))));
		for (String key : new String[] { "Tag", "ToggleTag" }) {
			if (detail.has(key)) {
				detail.getJSONObject(key).put("ActionItem", server.action(detail.getJSONObject(key).getInt("Item")));
			}
		}
		JSONObject banner = detail.getJSONObject("Banner");
		banner.put("MoreAction", server.action(banner.getInt("More")));
		JSONArray rows = banner.getJSONArray("Items");
		for (int i = 0; i < rows.length(); i++) {
			rows.getJSONObject(i).put("ActionItems", server.actions(rows.getJSONObject(i).getJSONArray("Items")));
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Detail", detail.put("Title", person.getString("NickName")));
	}

	/** The list of a user's followers (FollowersOf) or of the users they follow (FollowingOf). */
	private static JSONObject peopleAction(String title, String key, int id) throws JSONException {
		return new JSONObject().put("Type", 10).put("ZID", 1).put("Title", title).put("ListType", 0).put("ActionParam", "&" + key + "=" + id);
	}

	/** The list of peopleAction: the users from "Follows", each row opening their home page. */
	static JSONObject people(StubServer server, Map<String, String> params) throws JSONException {
		boolean followers = params.containsKey("FollowersOf");
		int id = StubServer.intParam(params, followers ? "FollowersOf" : "FollowingOf");
		JSONArray rows = new JSONArray();
		JSONArray follows = server.state.getJSONArray("Follows");
		for (int i = 0; i < follows.length(); i++) {
			if (follows.getJSONObject(i).getInt(followers ? "FollowUID" : "UserID") == id) {
				JSONObject user = server.userById(follows.getJSONObject(i).getInt(followers ? "UserID" : "FollowUID"));
				rows.put(new JSONObject().put("Title", user.getString("NickName")).put("SubTitle", user.optString("Signature"))
						.put("ActionItems", new JSONArray().put(new JSONObject().put("Type", 200009).put("Title", user.getString("NickName"))
								.put("ActionParam", "&hpUid=" + user.getInt("UserID")))));
			}
		}
		return new JSONObject().put("Header", followers ? "Followers" : "Following").put("Items", rows);
	}

	/** The signed-in user follows (Follow=1) or stops following the user hpUid. */
	static JSONObject follow(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject me = server.user(params);
		int target = StubServer.intParam(params, "hpUid");
		if (me == null || server.userById(target) == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, me == null ? "Please sign in" : "No such user"));
		}
		JSONArray follows = server.state.getJSONArray("Follows");
		for (int i = follows.length() - 1; i >= 0; i--) {
			if (follows.getJSONObject(i).getInt("UserID") == me.getInt("UserID") && follows.getJSONObject(i).getInt("FollowUID") == target) {
				follows.remove(i);
			}
		}
		if ("1".equals(params.get("Follow"))) {
			follows.put(new JSONObject().put("UserID", me.getInt("UserID")).put("FollowUID", target));
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "1".equals(params.get("Follow")) ? "Followed" : "Unfollowed"));
	}

	/** Counts one more view of a shop item (ItemID) and gives the item. */
	private static JSONObject itemView(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject item = server.shopItem(StubServer.intParam(params, "ItemID"));
		if (item == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such item"));
		}
		item.put("Views", item.optInt("Views") + 1);
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Item", item);
	}
}
