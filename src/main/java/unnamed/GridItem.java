package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One cell of a content grid, or a group of a full list: its picture, its id and value (a filter
 * or a type), and its actions.
 */
public class GridItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int type;
	public String value = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	/**
	 * Used by subclasses such as GridMoreItem. All fields keep their defaults.
	 */
	public GridItem() {
	}

	public GridItem(JsonNode node) throws JsonException {
		this.id = node.getInt("ID");
		this.type = node.getInt("Type");
		this.value = node.getString("Value");
		this.imageUrl = node.getString("ImageUrl");
		// The default empty list is replaced by the parsed actions.
		this.actions = ActionItem.list(node, "ActionItems");
	}
}
