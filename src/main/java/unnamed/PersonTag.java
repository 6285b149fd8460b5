package unnamed;

import java.io.Serializable;

/**
 * A tag of a person page (or its toggle): its text, whether it is on, and its action.
 */
public final class PersonTag implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String text;
	public final boolean active;
	public final ActionItem action;

	public PersonTag(JsonNode node) throws JsonException {
		this.text = node.getString("Text");
		this.active = node.getBoolean("Active");
		// A tag without ActionItem keeps a null action; Text and Active are always read.
		this.action = node.has("ActionItem") ? new ActionItem(node.getObject("ActionItem")) : null;
	}
}
