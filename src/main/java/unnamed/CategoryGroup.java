/*
 * Builds a category tree from JSON by calling its own constructor for each element of "Children",
 * so the tree is as deep as the nesting in the data.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of a shop, with the categories under it.
 */
public final class CategoryGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public final int id;
	public final String name;
	public final ArrayList<CategoryGroup> children = new ArrayList<CategoryGroup>();

	public CategoryGroup(JsonNode node) throws JsonException {
		this.id = node.getInt("ID");
		this.name = node.getString("Name");
		JsonArrayWrapper children = node.getArray("Children");
		for (int i = 0; i < children.values.size(); i++) {
			this.children.add(new CategoryGroup(children.get(i)));
		}
	}
}
