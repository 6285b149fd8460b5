/*
 * Turns a parsed JSON node into a serializable response. StatusInfo and PageInfo become their
 * types, or null when absent. Each Items element becomes an ItemInfo, kept in order. A null node
 * leaves items empty and the other fields null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemsResponse implements Serializable {

	private static final long serialVersionUID = -7898914404442512346L;
	
	public PageInfo pageInfo;
	public ActionResult statusInfo;
	public ArrayList items = new ArrayList();
	
	public ItemsResponse(JsonNode node) throws JsonException {
		if(node != null) {
			this.statusInfo = node.has("StatusInfo") ? new ActionResult(node.getObject("StatusInfo")) : null;
			// the title is read but not kept
			if(node.has("Title")) {
				node.getString("Title");
			}
			this.pageInfo = node.has("PageInfo") ? new PageInfo(node.getObject("PageInfo")) : null;
			
			if(node.has("Items")) {
				JsonArrayWrapper arr = node.getArray("Items");
				for(int i = 0, size = arr.values.size(); i < size; i ++) {
					this.items.add(new ItemInfo(arr.get(i)));
				}
			}
		}
	}
	
}
