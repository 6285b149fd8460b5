/*
 * Turns a parsed JSON node into a serializable shop-category response. StatusInfo and Shop become
 * their types, or null when absent. A missing Title becomes empty. Each Categories element becomes
 * a CategoryGroup in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ShopCategoriesResponse implements Serializable {

	private static final long serialVersionUID = 2871875167830064397L;
	public String title;
	public ShopInfo shop;
	public ActionResult statusInfo;
	public ArrayList items = new ArrayList();
	
	public ShopCategoriesResponse(JsonNode node) throws JsonException {
		if(node != null) {
			this.statusInfo = node.has("StatusInfo") ? new ActionResult(node.getObject("StatusInfo")) : null;
			this.shop = node.has("Shop") ? new ShopInfo(node.getObject("Shop")) : null;
			this.title = node.has("Title") ? node.getString("Title") : "";
			
			if(node.has("Categories")) {
				JsonArrayWrapper arr = node.getArray("Categories");
				for(int i = 0, size = arr.values.size(); i < size; i ++) {
					this.items.add(new CategoryGroup(arr.get(i)));
				}
			}
		}
	}
	
}
