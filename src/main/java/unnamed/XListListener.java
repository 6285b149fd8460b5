/*
 * Called when the list should refresh or load more entries.
 */
package unnamed;

public interface XListListener {
	void onRefresh();

	void onLoadMore();
}
