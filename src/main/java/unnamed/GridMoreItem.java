package unnamed;

/**
 * The "more" cell at the end of a grid that has further pages.
 */
public final class GridMoreItem extends GridItem {
	/**
	 * It has no fields of its own. Its class alone marks the "more" cell.
	 */
	private static final long serialVersionUID = 1L;
}
