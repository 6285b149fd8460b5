package unnamed;

/**
 * The "more" row at the end of a list that has further pages.
 */
public final class ListMoreItem extends ListItem {
	/**
	 * Adds no fields, so it serializes as a ListItem with empty texts.
	 */
	private static final long serialVersionUID = 1L;
}
