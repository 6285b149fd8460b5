/*
 * Part of the stand-in shop server (see StubServer): the comments on goods ("ItemComments") as a
 * list page by page, the buyers' reviews among them ("Review") with their likes, and deleting.
 * A deleted comment stays in the state, marked, so that comment ids are not used twice.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CommentCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/item/WsCommentList", (server, params, files) -> list(server, params, false));
		handlers.put("/weshop/item/WsReviewList", (server, params, files) -> list(server, params, true));
		handlers.put("/weshop/item/WsCommentDel", (server, params, files) -> {
			JSONObject me = server.user(params);
			JSONObject comment = find(server, StubServer.intParam(params, "CommentID"));
			if (me == null || comment == null || comment.getInt("UserID") != me.getInt("UserID")) {
				return StubServer.reply(false, me == null ? "Please sign in" : "You can only delete your own comments");
			}
			comment.put("Deleted", true);
			return StubServer.reply(true, "Deleted");
		});
		handlers.put("/weshop/item/WsCommentApproval", (server, params, files) -> {
			JSONObject me = server.user(params);
			JSONObject comment = find(server, StubServer.intParam(params, "commentId"));
			if (me == null || comment == null) {
				return StubServer.reply(false, me == null ? "Please sign in" : "No such review");
			}
			JSONArray likes = comment.optJSONArray("Likes");
			for (int i = 0; likes != null && i < likes.length(); i++) {
				if (likes.getInt(i) == me.getInt("UserID")) {
					return StubServer.reply(false, "You like this review already");
				}
			}
			comment.append("Likes", me.getInt("UserID"));
			return StubServer.reply(true, "Thanks for your like");
		});
	}

	private static JSONObject find(StubServer server, int id) throws JSONException {
		JSONArray all = server.state.getJSONArray("ItemComments");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt("CommentID") == id && !all.getJSONObject(i).optBoolean("Deleted")) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/** Whether the user has ordered the goods: a buyer's comments show the buyer level (1). */
	private static boolean bought(StubServer server, int userId, int itemId) throws JSONException {
		JSONArray orders = server.state.getJSONArray("Orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONArray items = orders.getJSONObject(i).getJSONArray("Items");
			for (int j = 0; orders.getJSONObject(i).getInt("UserID") == userId && j < items.length(); j++) {
				if (items.getJSONObject(j).getInt("ItemID") == itemId) {
					return true;
				}
			}
		}
		return false;
	}

	/** A page (Page, PageSize) of the comments, or reviews, on ItemID, the newest first. */
	private static JSONObject list(StubServer server, Map<String, String> params, boolean reviews) throws JSONException {
		JSONObject me = server.user(params);
		int itemId = StubServer.intParam(params, "ItemID");
		JSONArray rows = new JSONArray();
		JSONArray all = server.state.getJSONArray("ItemComments");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject comment = all.getJSONObject(i);
			if (comment.getInt("ItemID") == itemId && !comment.optBoolean("Deleted") && (!reviews || comment.optBoolean("Review"))) {
				JSONObject user = server.userById(comment.getInt("UserID"));
				JSONArray likes = comment.optJSONArray("Likes");
				rows.put(new JSONObject(comment.toString())
						.put("AvatarUrl", StubServer.avatar(user))
						.put("Level", bought(server, user.getInt("UserID"), itemId) ? 1 : 0)
						.put("LikeCount", likes == null ? 0 : likes.length())
						.put("CanDelete", me != null && me.getInt("UserID") == user.getInt("UserID")));
			}
		}
		return StubServer.reply(true, "").put("Comments", StubServer.page(rows, params)).put("PageInfo", new JSONObject()
				.put("CurrentPage", Math.max(1, StubServer.intParam(params, "Page")))
				.put("PageCount", Math.max(1, StubServer.pageCount(rows.length(), params))).put("Total", rows.length()));
	}
}
