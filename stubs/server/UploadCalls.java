/*
 * Part of the stand-in shop server (see StubServer): the picture upload of the shop's picture
 * host (/api/PicUpload); it keeps each picture's size under its name ("Uploads") and answers with
 * the picture's address.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadCalls {
	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("/api/PicUpload", UploadCalls::upload);
	}

	/** One picture (a file part) of the signed-in user. */
	private static JSONObject upload(StubServer server, Map<String, String> params, Map<String, byte[]> files)
			throws JSONException {
		if (server.user(params) == null || files.isEmpty()) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, server.user(params) == null ? "Please sign in" : "No picture"));
		}
		Map.Entry<String, byte[]> file = files.entrySet().iterator().next();
		if (file.getValue().length == 0) {
			return new JSONObject().put("StatusInfo", StubServer.status(false, "The picture is empty"));
		}
		if (!server.state.has("Uploads")) {
			server.state.put("Uploads", new JSONObject());
		}
		server.state.getJSONObject("Uploads").put(file.getKey(), file.getValue().length);
		// Only the size is kept, so unlike the real host this address serves no picture.
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("PicUrl",
				"http://apiimg.imagehost.example/upload/" + file.getKey() + ".jpg");
	}
}
