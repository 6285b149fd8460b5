/*
 * Part of the stand-in shop server (see StubServer): content lists, paged, searched by keyword,
 * and the signed-in user's favourite items, each opening its page.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ListCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/content/List", ListCalls::list);
		handlers.put("/content/ListInfo", (server, params, files) ->
				page(server, server.state.getJSONObject("ListInfo"), params, ""));
		handlers.put("/weshop/item/WsItemFavList", ListCalls::favourites);
	}

	/**
	 * A list by its action (ActionID), or a user's followers or followed users (PeopleCalls.people),
	 * its rows whose titles hold the keyword, one page of them.
	 */
	private static JSONObject list(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject list = params.containsKey("FollowersOf") || params.containsKey("FollowingOf") ? PeopleCalls.people(server, params)
				: server.state.getJSONObject("Lists").optJSONObject(params.get("ActionID"));
		if (list == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such list"));
		}
		return page(server, list, params, params.containsKey("Keyword") ? params.get("Keyword") : "");
	}

	/**
	 * One page (CurrentPage, PageSize; size 0 is 50) of the list's rows that hold the keyword (and
	 * are of the filter, FilterID), each row's action ids replaced by the actions, and of its grid
	 * cells (of the kind, Kind). A shake list gives one row, the next at each call. An empty page
	 * fails with its message.
	 */
	static JSONObject page(StubServer server, JSONObject list, Map<String, String> params, String keyword)
			throws JSONException {
		JSONArray rows = new JSONArray();
		JSONArray all = list.getJSONArray("Items");
		int filter = StubServer.intParam(params, "FilterID");
		for (int i = 0; i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			if (row.getString("Title").toLowerCase().contains(keyword.toLowerCase())
					&& (filter == 0 || row.optInt("FilterID") == filter)) {
				rows.put(row);
			}
		}
		if (list.optBoolean("Shake") && rows.length() > 0) {
			int count = server.state.getInt("ShakeCount");
			server.state.put("ShakeCount", count + 1);
			rows = new JSONArray().put(rows.get(count % rows.length()));
		}
		int size = StubServer.intParam(params, "PageSize") > 0 ? StubServer.intParam(params, "PageSize") : 50;
		int current = Math.max(1, StubServer.intParam(params, "CurrentPage"));
		JSONArray page = new JSONArray();
		for (int i = (current - 1) * size; i < Math.min(rows.length(), current * size); i++) {
			JSONObject row = new JSONObject(rows.getJSONObject(i).toString());
			page.put(row.has("ActionItems") ? row : row.put("ActionItems", server.actions(row.optJSONArray("Items") == null
					? new JSONArray() : row.getJSONArray("Items"))));
		}
		JSONArray cells = new JSONArray();
		JSONArray grid = list.optJSONArray("GridItems") == null ? new JSONArray() : list.getJSONArray("GridItems");
		int kindCells = 0;
		for (int i = 0; i < grid.length(); i++) {
			JSONObject cell = new JSONObject(grid.getJSONObject(i).toString());
			boolean ofKind = !params.containsKey("Kind") || !cell.has("Kind") || cell.getString("Kind").equals(params.get("Kind"));
			if (ofKind && kindCells >= (current - 1) * size && kindCells < current * size) {
				cells.put(cell.put("ActionItems", server.actions(cell.optJSONArray("Items") == null ? new JSONArray()
						: cell.getJSONArray("Items"))));
			}
			kindCells += ofKind ? 1 : 0;
		}
		int total = Math.max(rows.length(), kindCells);
		JSONObject reply = new JSONObject().put("Header", list.optString("Header")).put("Items", page).put("GridItems", cells)
				.put("PageInfo", new JSONObject().put("CurrentPage", current).put("Total", total)
						.put("PageCount", (total + size - 1) / size));
		return reply.put("StatusInfo", page.length() + cells.length() > 0 ? StubServer.status(true, "")
				: StubServer.status(false, "Nothing here yet").put("ActionItems", server.actions(new JSONArray().put(501))));
	}

	/** The signed-in user's favourite shop items, newest first, as list rows that open the item. */
	private static JSONObject favourites(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"));
		}
		JSONArray favourites = server.state.getJSONArray("Favourites");
		JSONArray rows = new JSONArray();
		for (int i = favourites.length() - 1; i >= 0; i--) {
			if (favourites.getJSONObject(i).getInt("UserID") == user.getInt("UserID")) {
				JSONObject item = server.shopItem(favourites.getJSONObject(i).getInt("ItemID"));
				rows.put(new JSONObject().put("Title", item.getString("Title")).put("SubTitle", item.getString("Price"))
						.put("ImageUrl", item.getString("ImageUrl")).put("ActionItems", new JSONArray().put(new JSONObject()
								.put("Type", 200001).put("SourceID", String.valueOf(item.getInt("ItemID"))).put("Title", item.getString("Title")))));
			}
		}
		return page(server, new JSONObject().put("Header", "My favourites").put("Items", rows), params, "");
	}
}
