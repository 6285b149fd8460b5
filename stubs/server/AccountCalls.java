/*
 * Part of the stand-in shop server (see StubServer): sign-in, a plain stand-in. It accepts the
 * seed users' passwords and register codes and hands out login strings; a device key is never
 * accepted.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AccountCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/passport/UserLogin", AccountCalls::login);
		handlers.put("/passport/UserRegCode", AccountCalls::registerCode);
		handlers.put("/passport/DeviceRegister", (server, params, files) ->
				new JSONObject().put("StatusInfo", StubServer.status(false, "Unknown device key")));
		handlers.put("/passport/UserLogout", AccountCalls::logout);
		handlers.put("/passport/UserNameEdit", AccountCalls::changeName);
		handlers.put("/weshop/login/WsUserLoginSendPhoneCode", AccountCalls::sendPhoneCode);
		handlers.put("/weshop/login/WsUserLoginByPhone", AccountCalls::loginByPhone);
		handlers.put("/weshop/user/WsUserInfo", AccountCalls::userInfo);
		handlers.put("/passport/UserPassEdit", AccountCalls::changePassword);
		handlers.put("/passport/UserInfo", (server, params, files) -> {
			JSONObject user = server.user(params);
			return user == null ? new JSONObject().put("StatusInfo", StubServer.status(false, "Please sign in"))
					: new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("NickName", user.getString("NickName"))
							.put("UserName", user.getString("UserName"));
		});
	}

	private static JSONObject login(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.userByName(params.get("u"));
		if (user == null || !user.getString("PassWord").equals(params.get("p"))) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Wrong user name or password"));
		}
		return signIn(server, user);
	}

	private static JSONObject registerCode(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject codes = server.state.getJSONObject("RegisterCodes");
		if (!codes.has(String.valueOf(params.get("Code")))) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Unknown register code"));
		}
		return signIn(server, server.userById(codes.getInt(params.get("Code"))));
	}

	/** A new login string for the user, kept in "Sessions". */
	static JSONObject signIn(StubServer server, JSONObject user) throws JSONException {
		JSONObject sessions = server.state.getJSONObject("Sessions");
		String token = "LS" + user.getInt("UserID") + "x" + (sessions.length() + 1);
		sessions.put(token, user.getInt("UserID"));
		return new JSONObject().put("StatusInfo", StubServer.status(true, "Welcome, " + user.getString("NickName")))
				.put("LoginStr", token).put("UserID", user.getInt("UserID"));
	}

	/** A new user name, when the password is right and the name is free; with a new login string. */
	private static JSONObject changeName(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		String name = params.get("NewUserName");
		if (user == null || !user.getString("PassWord").equals(params.get("PassWord"))) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Wrong password"));
		}
		if (name == null || name.isEmpty() || server.userByName(name) != null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "That name is taken"));
		}
		user.put("UserName", name);
		return signIn(server, user).put("StatusInfo", StubServer.status(true, "Your user name is now " + name));
	}

	/** A new password, when the old one is right. */
	private static JSONObject changePassword(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null || !user.getString("PassWord").equals(params.get("PassWord"))) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Wrong password"));
		}
		user.put("PassWord", params.get("NewPassWord"));
		return new JSONObject().put("StatusInfo", StubServer.status(true, "Your password is changed"));
	}

	/**
	 * A sign-in code for a seed user's phone number: a new one at each call, kept in "PhoneCodes";
	 * nothing is sent anywhere.
	 */
	private static JSONObject sendPhoneCode(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		String phone = params.get("phone");
		if (userByPhone(server, phone) == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "This number is not registered"));
		}
		JSONObject codes = server.state.getJSONObject("PhoneCodes");
		codes.put(phone, String.format("%06d", (phone.hashCode() & 0xffff) * 7 + codes.length() * 31 % 1000000));
		return new JSONObject().put("StatusInfo", StubServer.status(true, "The code is sent"));
	}

	/**
	 * Signs in with the phone number and the code last sent to it. The app goes on with its login
	 * string, so the session that it names now belongs to the phone's user.
	 */
	private static JSONObject loginByPhone(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		String phone = params.get("phone");
		JSONObject codes = server.state.getJSONObject("PhoneCodes");
		if (phone == null || !codes.has(phone) || !codes.getString(phone).equals(params.get("code"))) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Wrong code"));
		}
		codes.remove(phone);
		JSONObject user = userByPhone(server, phone);
		String token = params.getOrDefault("LoginStr", "");
		server.state.getJSONObject("Sessions").put(token, user.getInt("UserID"));
		return new JSONObject().put("StatusInfo", StubServer.status(true, "Welcome, " + user.getString("NickName")))
				.put("LoginStr", token).put("UserID", user.getInt("UserID"));
	}

	private static JSONObject userByPhone(StubServer server, String phone) throws JSONException {
		JSONArray users = server.state.getJSONArray("Users");
		for (int i = 0; phone != null && i < users.length(); i++) {
			if (phone.equals(users.getJSONObject(i).optString("Phone"))) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** A user's profile (hpUid), or the signed-in user's; with Follow, the signed-in user follows them (1) or stops (0) first. */
	private static JSONObject userInfo(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = params.containsKey("hpUid") ? server.userById(StubServer.intParam(params, "hpUid")) : server.user(params);
		if (user != null && params.containsKey("Follow")) {
			JSONObject follow = PeopleCalls.follow(server, params, files);
			if (!follow.getJSONObject("StatusInfo").getBoolean("Success")) {
				return follow;
			}
		}
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "No such user"));
		}
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("UserInfo", new JSONObject().put("Profile",
				StubServer.profile(user).put("Signature", user.optString("Signature"))));
	}

	/** The user leaves the app: the login string stays valid, the user is marked offline. */
	private static JSONObject logout(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		JSONObject user = server.user(params);
		if (user == null) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "Not signed in"));
		}
		user.put("Online", false);
		return new JSONObject().put("StatusInfo", StubServer.status(true, "Bye"));
	}
}
