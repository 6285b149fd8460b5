package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One element of a module (a tile, a row, a slide): its texts and pictures and the actions that
 * a tap runs.
 */
public final class ItemEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	/** What the element shows when it has no picture of its own: type 2, the action's picture. */
	public static final class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public ActionItem actionItem;
	}

	public String title;
	public String subtitle;
	public String comment;
	public String icon;
	public String imageUrl;
	public ArrayList<ActionItem> actions;
	public final Info info = new Info();

	public ItemEntry(JsonNode node) throws JsonException {
		this.title = node.getString("Title");
		this.subtitle = node.getString("SubTitle");
		this.comment = node.getString("Comment");
		this.icon = node.getString("Icon");
		this.imageUrl = node.getString("ImageUrl");
		this.actions = ActionItem.list(node, "ActionItems");
		// A missing InfoType reads 0.
		this.info.type = node.getInt("InfoType");
		// The first action stands for the element; null when there are no actions, which readers
		// of type 2 must allow for.
		this.info.actionItem = this.actions.isEmpty() ? null : this.actions.get(0);
	}
}
