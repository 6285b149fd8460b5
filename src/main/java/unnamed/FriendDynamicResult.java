package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friends' feed and where it stands ("Paging": this page and the next, the same on
 * the last page).
 */
public final class FriendDynamicResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;
		public final int currentPage;
		public final int nextPage;

		Paging(JsonNode node) {
			this.currentPage = node.getInt("CurrentPage");
			this.nextPage = node.getInt("NextPage");
		}
	}

	public final ActionResult status;
	public final ArrayList<DynamicItem> items = new ArrayList<DynamicItem>();
	public final Paging paging;

	FriendDynamicResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper array = node.getArray("Dynamics");
		// Entries keep the reply's order.
		for (int i = 0; i < array.values.size(); i++) {
			this.items.add(new DynamicItem(array.get(i)));
		}
		// Paging is null when the reply has no "Paging", so callers must check.
		this.paging = node.has("Paging") ? new Paging(node.getObject("Paging")) : null;
	}
}
