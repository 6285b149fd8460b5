/*
 * Part of the stand-in shop server (see StubServer): the platform's content and action calls.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ContentCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/action/Result", ContentCalls::serverAction);
		handlers.put("/content/Share2ActionItem", ContentCalls::actionItem);
		handlers.put("/content/ActionItem", ContentCalls::actionItem);
		handlers.put("/content/ActionGroup", ContentCalls::actionGroup);
		handlers.put("/content/Page", ContentCalls::page);
		handlers.put("/content/ActionForm", ContentCalls::form);
		handlers.put("/content/UrlRecord", (server, params, files) -> {
			server.state.getJSONArray("Visits").put(new JSONObject(params));
			return new JSONObject().put("StatusInfo", StubServer.status(true, ""));
		});
	}

	/**
	 * Records the call of a server action with its fields and files, and replies with what the
	 * seed says the action does: its message ("{n}" is the number of calls so far), the actions to
	 * run next, or a failure that carries actions.
	 */
	private static JSONObject serverAction(StubServer server, Map<String, String> params,
			Map<String, byte[]> files) throws org.json.JSONException {
		JSONObject action = server.state.getJSONObject("ServerActions").optJSONObject(params.get("ActionID"));
		if (action == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such action"));
		}
		JSONObject call = new JSONObject(params);
		JSONObject sizes = new JSONObject();
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			sizes.put(file.getKey(), file.getValue().length);
		}
		call.put("Files", sizes);
		JSONArray calls = server.state.getJSONArray("Calls");
		calls.put(call);
		int count = 0;
		for (int i = 0; i < calls.length(); i++) {
			count += params.get("ActionID").equals(calls.getJSONObject(i).optString("ActionID")) ? 1 : 0;
		}
		String message = action.getString("Message").replace("{n}", String.valueOf(count));
		JSONObject reply = new JSONObject();
		if (action.has("FailActions")) {
			reply.put("StatusInfo", StubServer.status(false, message).put("Status", message)
					.put("ReturnCode", action.optInt("ReturnCode"))
					.put("ActionItems", server.actions(action.getJSONArray("FailActions"))));
			return reply;
		}
		reply.put("StatusInfo", StubServer.status(true, message));
		reply.put("ActionItems", server.actions(action.optJSONArray("Next") == null ? new JSONArray()
				: action.getJSONArray("Next")));
		if (action.has("Then")) {
			reply.put("ActionItem", server.action(action.getInt("Then")));
		}
		return reply;
	}

	/** One action by its id (AIID). */
	private static JSONObject actionItem(StubServer server, Map<String, String> params,
			Map<String, byte[]> files) throws org.json.JSONException {
		JSONObject item = server.action(StubServer.intParam(params, "AIID"));
		return new JSONObject().put("StatusInfo", StubServer.status(item != null, item != null ? "" : "No such item"))
				.putOpt("ActionItem", item);
	}

	/**
	 * A page by its id (PageID): the seed's page, each module element's action ids replaced by
	 * the actions.
	 */
	private static JSONObject page(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws org.json.JSONException {
		JSONObject seed = server.state.getJSONObject("Pages").optJSONObject(params.get("PageID"));
		if (seed == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "This page is gone")
					.put("ActionItems", server.actions(new JSONArray().put(501))));
		}
		JSONObject page = new JSONObject(seed.toString()).put("PageID", params.get("PageID"));
		JSONArray modules = page.optJSONArray("Modules") == null ? new JSONArray() : page.getJSONArray("Modules");
		for (int i = 0; i < modules.length(); i++) {
			JSONArray items = modules.getJSONObject(i).optJSONArray("Items");
			for (int j = 0; items != null && j < items.length(); j++) {
				JSONObject item = items.getJSONObject(j);
				item.put("ActionItems", server.actions(item.getJSONArray("Items")));
			}
		}
		return page.put("StatusInfo", StubServer.status(true, ""));
	}

	/**
	 * A form by its action (ActionID): the seed's rows, "{NickName}" filled with the signed-in
	 * user's name, and its buttons' actions.
	 */
	private static JSONObject form(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws org.json.JSONException {
		JSONObject seed = server.state.getJSONObject("Forms").optJSONObject(params.get("ActionID"));
		if (seed == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "This form is closed")
					.put("ActionItems", server.actions(new JSONArray().put(501))));
		}
		JSONObject user = server.user(params);
		String form = seed.toString().replace("{NickName}", user == null ? "guest" : user.getString("NickName"));
		JSONObject reply = new JSONObject(form).put("ActionID", StubServer.intParam(params, "ActionID"));
		JSONArray buttons = server.actions(reply.getJSONArray("Items"));
		for (int i = 0; reply.has("SourceID") && i < buttons.length(); i++) {
			buttons.put(i, new JSONObject(buttons.getJSONObject(i).toString()).put("SourceID", reply.get("SourceID").toString()));
		}
		reply.put("ActionItems", buttons);
		return reply.put("StatusInfo", StubServer.status(true, ""));
	}

	/** A group of actions by its id (GroupID). */
	private static JSONObject actionGroup(StubServer server, Map<String, String> params,
			Map<String, byte[]> files) throws org.json.JSONException {
		JSONObject group = server.state.getJSONObject("Groups").optJSONObject(params.get("GroupID"));
		if (group == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such group"));
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, ""))
				.put("ActionGroup", new JSONObject().put("Title", group.getString("Title"))
						.put("ActionItems", server.actions(group.getJSONArray("Items"))));
	}
}
