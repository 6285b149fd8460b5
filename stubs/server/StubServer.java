/*
 * Stand-in for the platform's shop server, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers the paths that the app requests with JSON computed from
 * its in-memory state (seed.json beside this file) and the request. Tests and the start command
 * run it in-process with the JVM's HTTP proxy pointed at it, so every host the app names arrives
 * here.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
	/** One path of the server: the request's parameters (query and form fields) to the reply. */
	interface Handler {
		JSONObject handle(StubServer server, Map<String, String> params, Map<String, byte[]> files)
				throws JSONException;
	}

	private static final Map<String, Handler> HANDLERS = new LinkedHashMap<String, Handler>();

	static {
		ContentCalls.register(HANDLERS);
		AccountCalls.register(HANDLERS);
		HomeCalls.register(HANDLERS);
		ListCalls.register(HANDLERS);
		PeopleCalls.register(HANDLERS);
		ShopCalls.register(HANDLERS);
		ReceiverCalls.register(HANDLERS);
		CartCalls.register(HANDLERS);
		OrderCalls.register(HANDLERS);
		MyOrderCalls.register(HANDLERS);
		MessageCalls.register(HANDLERS);
		HomePageCalls.register(HANDLERS);
		CommentCalls.register(HANDLERS);
		FeedCalls.register(HANDLERS);
		UploadCalls.register(HANDLERS);
	}

	/** The server's data: the seed, changed by the calls that the app makes. */
	public final JSONObject state;
	private final HttpServer http;

	private StubServer(JSONObject state) throws IOException {
		this.state = state;
		this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		this.http.createContext("/", this::serve);
		this.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "stub-server");
			thread.setDaemon(true);
			return thread;
		}));
		this.http.start();
	}

	/**
	 * Starts a server with a fresh copy of the seed on a free port of this machine and points the
	 * JVM's HTTP proxy at it.
	 */
	public static StubServer start() throws IOException, JSONException {
		String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
		StubServer server = new StubServer(new JSONObject(seed));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// No connection outlives a server: each request goes to the one that runs now.
		System.setProperty("http.keepAlive", "false");
		System.setProperty("http.nonProxyHosts", "");
		return server;
	}

	public int port() {
		return this.http.getAddress().getPort();
	}

	public void stop() {
		this.http.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] reply;
		int code = 200;
		try {
			String path = exchange.getRequestURI().getPath();
			int dot = path.lastIndexOf('.');
			String name = dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
			Map<String, String> params = new LinkedHashMap<String, String>();
			Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
			parseQuery(exchange.getRequestURI().getRawQuery(), params);
			byte[] body = readAll(exchange.getRequestBody());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), params, files);
			} else if (body.length > 0) {
				parseQuery(new String(body, StandardCharsets.UTF_8), params);
			}
			Handler handler = HANDLERS.get(name);
			if (name.equals("/utility/ImageShow") || name.equals("/map/Card") || path.matches(".*\\.(png|jpg|jpeg|gif)")) {
				reply = Placeholder.png(path + exchange.getRequestURI().getRawQuery());
			} else if (path.endsWith(".html")) {
				reply = ("<html><body><h1>" + path.substring(path.lastIndexOf('/') + 1) + "</h1></body></html>")
						.getBytes(StandardCharsets.UTF_8);
			} else if (handler == null) {
				code = 404;
				reply = ("no such path: " + name).getBytes(StandardCharsets.UTF_8);
			} else {
				synchronized (this) {
					reply = handler.handle(this, params, files).toString().getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			code = 500;
			reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(code, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private static void parseQuery(String query, Map<String, String> params) throws IOException {
		if (query == null) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	/** A "StatusInfo" object; its status text is its message. */
	static JSONObject status(boolean success, String message) throws JSONException {
		return new JSONObject().put("Success", success).put("Message", message).put("Status", message);
	}

	/** A reply that holds only its status. */
	static JSONObject reply(boolean success, String message) throws JSONException {
		return new JSONObject().put("StatusInfo", status(success, message));
	}

	/** A user's picture. */
	static String avatar(JSONObject user) throws JSONException {
		return "http://apiimg.imagehost.example/avatar/" + user.getString("UserName") + ".png";
	}

	/** A user as the calls show one: id, name and picture. */
	static JSONObject profile(JSONObject user) throws JSONException {
		return new JSONObject().put("UserID", user.getInt("UserID")).put("NickName", user.getString("NickName"))
				.put("AvatarUrl", avatar(user));
	}

	/** The seed's action with this id, or null. */
	JSONObject action(int id) throws JSONException {
		return this.state.getJSONObject("ActionItems").optJSONObject(String.valueOf(id));
	}

	/** The seed's actions with these ids, in order. */
	JSONArray actions(JSONArray ids) throws JSONException {
		JSONArray items = new JSONArray();
		for (int i = 0; i < ids.length(); i++) {
			items.put(action(ids.getInt(i)));
		}
		return items;
	}

	/** The signed-in user of a request (its LoginStr), or null. */
	JSONObject user(Map<String, String> params) throws JSONException {
		JSONObject sessions = this.state.getJSONObject("Sessions");
		String token = params.get("LoginStr");
		return token != null && sessions.has(token) ? userById(sessions.getInt(token)) : null;
	}

	public JSONObject userById(int id) throws JSONException {
		JSONArray users = this.state.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getInt("UserID") == id) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	JSONObject userByName(String name) throws JSONException {
		JSONArray users = this.state.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("UserName").equals(name)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** The seed's shop item with this id, or null. */
	public JSONObject shopItem(int id) throws JSONException {
		JSONArray items = this.state.getJSONArray("ShopItems");
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getInt("ItemID") == id) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** The rows of the page (Page, from 1) of PageSize rows (at least 1) that a request asks for. */
	static JSONArray page(JSONArray rows, Map<String, String> params) throws JSONException {
		int size = Math.max(1, intParam(params, "PageSize"));
		int first = (Math.max(1, intParam(params, "Page")) - 1) * size;
		JSONArray page = new JSONArray();
		for (int i = first; i < Math.min(rows.length(), first + size); i++) {
			page.put(rows.get(i));
		}
		return page;
	}

	/** How many pages of PageSize rows (at least 1 a page) a number of rows makes. */
	static int pageCount(int rows, Map<String, String> params) {
		int size = Math.max(1, intParam(params, "PageSize"));
		return (rows + size - 1) / size;
	}

	static int intParam(Map<String, String> params, String key) {
		try {
			return Integer.parseInt(params.get(key));
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
