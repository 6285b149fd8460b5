package unnamed;

import android.widget.AbsListView;

/**
 * Told where a list has scrolled to; a list takes it as its scroll listener.
 */
public interface ScrollListener extends AbsListView.OnScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);

	/**
	 * Scroll state changes are ignored by default, so implementers supply only the three-count
	 * onScroll.
	 */
	@Override
	default void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	default void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Drops the view and forwards the counts unchanged.
		onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
