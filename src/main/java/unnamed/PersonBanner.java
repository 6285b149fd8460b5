package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The banner rows of a person page, and the action that shows more of them.
 */
public final class PersonBanner implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ArrayList<ListItem> items = new ArrayList<ListItem>();
	public final ActionItem moreAction;

	public PersonBanner(JsonNode node) throws JsonException {
		JsonArrayWrapper rows = node.getArray("Items");
		// Rows keep the server's order. An empty Items array gives an empty list, never null.
		for (int i = 0; i < rows.values.size(); i++) {
			this.items.add(new ListItem(rows.get(i)));
		}
		// Null when the reply has no MoreAction, so the more button needs a check first.
		this.moreAction = node.has("MoreAction") ? new ActionItem(node.getObject("MoreAction")) : null;
	}
}
