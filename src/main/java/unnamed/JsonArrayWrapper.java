package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON array of a reply: its raw values, and each object element as a JsonNode.
 */
public final class JsonArrayWrapper {
	/**
	 * Holds every element raw, objects or not; get accepts only objects.
	 */
	public final List<Object> values = new ArrayList<Object>();

	JsonArrayWrapper(JSONArray array) {
		for (int i = 0; i < array.length(); i++) {
			this.values.add(array.opt(i));
		}
	}

	public final JsonNode get(int index) throws JsonException {
		Object value = this.values.get(index);
		// A null or non-object element throws rather than reading as empty.
		if (!(value instanceof JSONObject)) {
			throw new JsonException("element " + index + " is not an object");
		}
		return new JsonNode((JSONObject) value);
	}
}
