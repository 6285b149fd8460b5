/*
 * Merges a freshly loaded comment page into the list view's items on the UI thread. A refresh
 * first clears the items, and the page's items are then appended. For pages after the first the
 * adapter is notified; for page 1 a new adapter is created and set on the list.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

public final class CommentListUpdateRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentListUpdateRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (WeShopCommentListView.isRefreshing(this.view)) {
            WeShopCommentListView.getCommentItems(this.view).clear();
        }

        // With no new items the adapter is neither notified nor replaced, yet the loading flag
        // below is still cleared.
        if (WeShopCommentListView.getCommentResponse(this.view).items.size() > 0) {
            for (CommentItem item : WeShopCommentListView.getCommentResponse(this.view).items) {
                WeShopCommentListView.getCommentItems(this.view).add(item);
            }

            if (WeShopCommentListView.getCurrentPage(this.view) > 1) {
                WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setAdapter(this.view, new CommentListAdapter(this.view,
                        WeShopCommentListView.getContext(this.view),
                        WeShopCommentListView.getAdapterConfig(this.view),
                        WeShopCommentListView.getCommentItems(this.view)));
                WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getCommentAdapter(this.view));
            }
        }

        // Cleared in every case, ending the loading state that CommentLoadRunnable set.
        WeShopCommentListView.setLoading(this.view, false);
    }
}
