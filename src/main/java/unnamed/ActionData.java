package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a form: what it shows or asks for (its kind), the parameter name that its value is
 * posted under (key), and its label, value and choices.
 */
public final class ActionData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The values of the reply's "Kind" key.
	 */
	public static final int KIND_TEXT = 0;
	public static final int KIND_INPUT = 1;
	public static final int KIND_CHOICE = 2;
	public static final int KIND_CHECKBOXES = 3;
	public static final int KIND_IMAGE = 4;
	public static final int KIND_PHOTO = 5;
	public static final int KIND_FILE = 6;
	public static final int KIND_COMMENT = 7;

	public final int kind;
	public final String key;
	public final String title;
	public final String value;
	/** The picture that an image row shows (its address). */
	public final String sourceId;
	/**
	 * Filled once by the constructor, in the reply's order. The field is final, but the list
	 * itself can still change.
	 */
	public final ArrayList<CheckTag> choices = new ArrayList<CheckTag>();

	/**
	 * Every key is read whatever the kind is. Each entry of "Choices" becomes one CheckTag, in
	 * order.
	 */
	public ActionData(JsonNode node) throws JsonException {
		this.kind = node.getInt("Kind");
		this.key = node.getString("Key");
		this.title = node.getString("Title");
		this.value = node.getString("Value");
		this.sourceId = node.getString("SourceID");
		JsonArrayWrapper choices = node.getArray("Choices");
		for (int i = 0; i < choices.values.size(); i++) {
			this.choices.add(new CheckTag(choices.get(i)));
		}
	}
}
