package unnamed;

import java.io.Serializable;

/**
 * Where a paged reply stands ("PageInfo"): its page, the number of pages and of items.
 */
public final class PageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public final int currentPage;
	public final int pageCount;
	public final int total;

	public PageInfo(JsonNode node) {
		// Read as sent, with no check that currentPage is within pageCount.
		this.currentPage = node.getInt("CurrentPage");
		this.pageCount = node.getInt("PageCount");
		this.total = node.getInt("Total");
	}
}
