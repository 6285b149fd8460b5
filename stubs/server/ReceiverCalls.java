/*
 * Part of the stand-in shop server (see StubServer): the signed-in user's receiver addresses and
 * the regions (province, city, district) that an address is in.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ReceiverCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/weshop/user/WsReceiverList", ReceiverCalls::list);
		handlers.put("/weshop/user/WsReceiverAdd", ReceiverCalls::add);
		handlers.put("/weshop/user/WsReceiverSave", ReceiverCalls::save);
		handlers.put("/weshop/user/WsCityList", (server, params, files) -> {
			JSONArray cities = new JSONArray();
			JSONArray all = server.state.getJSONArray("Cities");
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getInt("ParentID") == StubServer.intParam(params, "ParentID")) {
					cities.put(all.getJSONObject(i));
				}
			}
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Cities", cities);
		});
	}

	/** The user's receivers, each with its full address: province, city, district and street. */
	static JSONObject list(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"));
		}
		JSONArray receivers = new JSONArray();
		JSONArray all = server.state.getJSONArray("Receivers");
		for (int i = 0; i < all.length(); i++) {
			JSONObject receiver = all.getJSONObject(i);
			if (receiver.getInt("UserID") == user.getInt("UserID")) {
				receivers.put(new JSONObject(receiver.toString()).put("FullAddress", cityName(server, receiver.getInt("Province"))
						+ " " + cityName(server, receiver.getInt("City")) + " " + cityName(server, receiver.getInt("District")) + " "
						+ receiver.getString("Address")));
			}
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Receivers", receivers);
	}

	/** A new receiver of the user, from the request's fields. */
	private static JSONObject add(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"));
		}
		JSONArray all = server.state.getJSONArray("Receivers");
		int id = 1;
		for (int i = 0; i < all.length(); i++) {
			id = Math.max(id, all.getJSONObject(i).getInt("ID") + 1);
		}
		JSONObject receiver = new JSONObject().put("ID", id).put("UserID", user.getInt("UserID"));
		String error = fill(server, receiver, params);
		if (error != null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, error));
		}
		all.put(receiver);
		return new JSONObject().put("StatusInfo", StubServer.status(true, "The address is added")).put("ReceiverID", id);
	}

	/** Changes one of the user's receivers. */
	private static JSONObject save(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		JSONArray all = server.state.getJSONArray("Receivers");
		for (int i = 0; user != null && i < all.length(); i++) {
			JSONObject receiver = all.getJSONObject(i);
			if (receiver.getInt("ID") == StubServer.intParam(params, "ID") && receiver.getInt("UserID") == user.getInt("UserID")) {
				String error = fill(server, receiver, params);
				return new JSONObject().put("StatusInfo", StubServer.status(error == null, error == null ? "The address is saved" : error));
			}
		}
		return new JSONObject().put("StatusInfo", StubServer.status(false, "No such address"));
	}

	/** Copies the request's fields into the receiver, or tells what is wrong with them. */
	private static String fill(StubServer server, JSONObject receiver, Map<String, String> params) throws JSONException {
		if (cityName(server, StubServer.intParam(params, "District")) == null) {
			return "Please choose the district";
		}
		if (params.getOrDefault("receiverName", "").isEmpty() || params.getOrDefault("mobileNumber", "").isEmpty()) {
			return "The receiver and the mobile number are needed";
		}
		boolean isDefault = Boolean.parseBoolean(params.get("IsDefault"));
		JSONArray all = server.state.getJSONArray("Receivers");
		for (int i = 0; isDefault && i < all.length(); i++) {
			if (all.getJSONObject(i).getInt("UserID") == receiver.getInt("UserID")) {
				all.getJSONObject(i).put("IsDefault", false);
			}
		}
		for (String key : new String[] { "Province", "City", "District" }) {
			receiver.put(key, StubServer.intParam(params, key));
		}
		receiver.put("Address", params.getOrDefault("address", "")).put("ReceiverName", params.get("receiverName"))
				.put("MobileNumber", params.get("mobileNumber")).put("AreaCode", params.getOrDefault("areaCode", ""))
				.put("PhoneNumber", params.getOrDefault("phoneNumber", "")).put("PhoneExt", params.getOrDefault("phoneExt", ""))
				.put("PostCode", params.getOrDefault("postCode", "")).put("IsDefault", isDefault);
		return null;
	}

	private static String cityName(StubServer server, int id) throws JSONException {
		JSONArray all = server.state.getJSONArray("Cities");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt("ID") == id) {
				return all.getJSONObject(i).getString("Name");
			}
		}
		return null;
	}
}
