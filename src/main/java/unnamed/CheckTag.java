package unnamed;

import java.io.Serializable;

/**
 * One choice of a form row: its label and the value that is posted for it.
 */
public final class CheckTag implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String title;
	public final String value;

	/**
	 * Both fields are fixed once read.
	 */
	public CheckTag(JsonNode node) {
		this.title = node.getString("Title");
		this.value = node.getString("Value");
	}
}
