package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of comments or reviews ("Comments") and where it stands ("PageInfo": pages and total).
 */
public final class CommentPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ActionResult status;
	public final ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	public final PageInfo pageInfo;

	CommentPage(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper array = node.getArray("Comments");
		for (int i = 0; i < array.values.size(); i++) {
			this.items.add(new CommentItem(array.get(i)));
		}
		// "PageInfo" is optional. Without it pageInfo is null, so check before paging.
		this.pageInfo = node.has("PageInfo") ? new PageInfo(node.getObject("PageInfo")) : null;
	}
}
