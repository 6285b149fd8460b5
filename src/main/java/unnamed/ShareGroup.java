/*
 * Holds a named group of actions read from a JSON node. The empty-string and empty-list defaults
 * stay only for a group built with the no-argument constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of actions ("Title", "IconUrl", "Comment", "ActionItems").
 */
public final class ShareGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String iconUrl = "";
	public String comment = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ShareGroup() {
	}

	public ShareGroup(JsonNode node) throws JsonException {
		this.title = node.getString("Title");
		this.iconUrl = node.getString("IconUrl");
		this.comment = node.getString("Comment");
		// The list that ActionItem.list reads under the ActionItems key replaces the empty default
		// list.
		this.actions = ActionItem.list(node, "ActionItems");
	}
}
