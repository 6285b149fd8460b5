package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of actions ("Title", "ActionItems").
 */
public final class ShareGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ShareGroup() {
	}

	public ShareGroup(JsonNode node) throws JsonException {
		this.title = node.getString("Title");
		this.actions = ActionItem.list(node, "ActionItems");
	}
}
