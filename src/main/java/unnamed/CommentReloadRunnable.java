/*
 * Reloads the first page of goods reviews, 20 items, off the UI thread and hands it to the list
 * view through setCommentPage and updateListState.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

public final class CommentReloadRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentReloadRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            CommentPage page = ApiClient.getGoodsComments(WeShopCommentListView.getContext(this.view),
                    WeShopCommentListView.getRequestInfo(this.view).actionParam, 1, 20);
            // A failed status leaves the stored page and the list unchanged, and an exception is
            // only printed; neither case shows a message.
            if (page.status.success) {
                // The shown items are replaced on the UI thread (CommentListUpdateRunnable), as the
                // list view's adapter holds them.
                WeShopCommentListView.setCommentPage(this.view, page);
                WeShopCommentListView.updateListState(this.view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
