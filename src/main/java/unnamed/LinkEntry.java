package unnamed;

import java.io.Serializable;

/**
 * A link of a shop item's page: its title and action.
 */
public final class LinkEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String title;
	public final ActionItem action;

	public LinkEntry(JsonNode node) throws JsonException {
		this.title = node.getString("Title");
		// ActionItem must be an object; without it the link fails to parse.
		this.action = new ActionItem(node.getObject("ActionItem"));
	}
}
