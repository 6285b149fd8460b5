/*
 * Wraps one org.json object for the reply readers. Scalar getters fall back to "", 0 or false
 * instead of throwing. getObject throws JsonException when its key is missing. getArray turns a
 * missing array into an empty one.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON object of a server reply, over Android's org.json. A missing key reads as an empty
 * value; a key of the wrong kind throws JsonException.
 */
public class JsonNode {
	final JSONObject object;

	public JsonNode(String text) throws JsonException {
		try {
			this.object = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	JsonNode(JSONObject object) {
		this.object = object;
	}

	/**
	 * A key that holds JSON null counts as absent. Because of that, getArray and the callers'
	 * optional branches skip it.
	 */
	public final boolean has(String key) {
		return this.object.has(key) && !this.object.isNull(key);
	}

	public final String getString(String key) {
		return this.object.optString(key, "");
	}

	public final int getInt(String key) {
		return this.object.optInt(key, 0);
	}

	public final double getDouble(String key) {
		return this.object.optDouble(key, 0);
	}

	public final boolean getBoolean(String key) {
		return this.object.optBoolean(key, false);
	}

	public final JsonNode getObject(String key) throws JsonException {
		try {
			// getJSONObject throws for a missing key or a non-object value, so a required object
			// that is absent fails the whole reply.
			return new JsonNode(this.object.getJSONObject(key));
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public final JsonArrayWrapper getArray(String key) throws JsonException {
		try {
			// A missing or null array reads as empty, so the callers' loops run zero times. A
			// present value that is not an array still throws.
			return new JsonArrayWrapper(has(key) ? this.object.getJSONArray(key) : new JSONArray());
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return this.object.toString();
	}
}
