/*
 * Parses one content-list reply. StatusInfo is required. Items and GridItems fill the two lists,
 * and either may be empty. A missing PageInfo is read from an empty object instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a content list: its status, its rows or grid cells, its paging and its header text.
 */
public final class ListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ActionResult status;
	public final ArrayList<ListItem> listItems = new ArrayList<ListItem>();
	public final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	public final PageInfo paging;
	public final String header;

	public ListResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper items = node.getArray("Items");
		for (int i = 0; i < items.values.size(); i++) {
			this.listItems.add(new ListItem(items.get(i)));
		}
		JsonArrayWrapper cells = node.getArray("GridItems");
		for (int i = 0; i < cells.values.size(); i++) {
			this.gridItems.add(new GridItem(cells.get(i)));
		}
		// Building from "{}" avoids the JsonException that getObject throws for a missing key, so
		// a page without paging still parses.
		this.paging = new PageInfo(node.has("PageInfo") ? node.getObject("PageInfo") : new JsonNode("{}"));
		this.header = node.getString("Header");
	}
}
