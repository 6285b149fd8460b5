/*
 * Part of the stand-in shop server (see StubServer): a user's home page: their profile and
 * followers, their posts ("Posts") and, page by page, the goods of the shops that they own.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomePageCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/user/WsHomePage", HomePageCalls::homePage);
	}

	/** Page (Page, PageSize) of the home page of hpUid, as the signed-in user sees it. */
	private static JSONObject homePage(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.userById(StubServer.intParam(params, "hpUid"));
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such user"));
		}
		int id = user.getInt("UserID");
		JSONObject me = server.user(params);
		int followers = 0;
		boolean followed = false;
		JSONArray follows = server.state.getJSONArray("Follows");
		for (int i = 0; i < follows.length(); i++) {
			JSONObject follow = follows.getJSONObject(i);
			followers += follow.getInt("FollowUID") == id ? 1 : 0;
			followed |= me != null && follow.getInt("UserID") == me.getInt("UserID") && follow.getInt("FollowUID") == id;
		}
		JSONArray posts = new JSONArray();
		JSONArray allPosts = server.state.getJSONArray("Posts");
		for (int i = 0; i < allPosts.length(); i++) {
			if (allPosts.getJSONObject(i).getInt("UserID") == id) {
				posts.put(new JSONObject(allPosts.getJSONObject(i).toString()).put("Profile", StubServer.profile(user)));
			}
		}
		JSONArray goods = new JSONArray();
		JSONArray items = server.state.getJSONArray("ShopItems");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject shop = ShopCalls.shop(server, item.getInt("ShopID"));
			if (shop != null && shop.getInt("OwnerUID") == id) {
				goods.put(new JSONObject().put("ItemID", item.getInt("ItemID")).put("Title", item.getString("Title"))
						.put("Images", new JSONArray().put(item.getString("ImageUrl"))).put("Currency", "¥")
						.put("Price", item.getString("Price")).put("ActionItem", new JSONObject().put("Type", 200001)
								.put("Title", item.getString("Title")).put("SourceID", String.valueOf(item.getInt("ItemID")))));
			}
		}
		JSONObject unfollow = new JSONObject().put("Type", 1).put("Title", "Unfollow").put("ActionParam", "&hpUid=" + id + "&Follow=0");
		return new JSONObject().put("StatusInfo", StubServer.status(true, ""))
				.put("PageInfo", new JSONObject().put("ActionItem", unfollow).put("IsOwner", me != null && me.getInt("UserID") == id)
						.put("DisplayName", user.getString("NickName")).put("Followed", followed)
						.put("PageCount", Math.max(1, StubServer.pageCount(goods.length(), params))))
				.put("Profile", StubServer.profile(user).put("FollowCount", followers)).put("Posts", posts).put("Items", StubServer.page(goods, params));
	}
}
