/*
 * Loads one page of comments on a worker thread and stores it on the list view, using the
 * goods-review call for the reviews request type and the general comment call otherwise. On
 * success it records the total and page count, marks whether this is the last page, and calls
 * updateListState. A failed status posts a notice, and an exception clears the loading flag and
 * posts the error message.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

public final class CommentLoadRunnable implements Runnable {
    final WeShopCommentListView view;

    public CommentLoadRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Set before the request; this method clears it again only on an exception.
        WeShopCommentListView.setLoading(this.view, true);
        try {
            if (WeShopCommentListView.getRequestInfo(this.view).type == ActionDispatcher.TYPE_REVIEWS) {
                // The page size is 20, and the page number is the list view's current page.
                WeShopCommentListView.setCommentPage(this.view, ApiClient
                        .getGoodsComments(WeShopCommentListView.getContext(this.view), WeShopCommentListView.getRequestInfo(this.view).actionParam,
                                WeShopCommentListView.getCurrentPage(this.view), 20));
            } else {
                WeShopCommentListView.setCommentPage(this.view, ApiClient
                        .getComments(WeShopCommentListView.getContext(this.view), WeShopCommentListView.getRequestInfo(this.view).actionParam,
                                WeShopCommentListView.getCurrentPage(this.view), 20));
            }
            if (!WeShopCommentListView.getCommentResponse(this.view).status.success) {
                WeShopCommentListView.getHandler(this.view).post(new CommentLoadNoticeRunnable(this));
            } else {
                WeShopCommentListView.setCount(this.view,
                        WeShopCommentListView.getCommentResponse(this.view).pageInfo.total);
                WeShopCommentListView.setPageCount(this.view,
                        WeShopCommentListView.getCommentResponse(this.view).pageInfo.pageCount);
                // For example, page 3 of 3 sets isLastPage and page 2 of 3 clears it; a page count
                // of 0 with current page 1 leaves it false.
                if (WeShopCommentListView.getCurrentPage(this.view) == WeShopCommentListView.getPageCount(this.view)) {
                    WeShopCommentListView.getListView(this.view).isLastPage = true;
                } else {
                    WeShopCommentListView.getListView(this.view).isLastPage = false;
                }

                WeShopCommentListView.updateListState(this.view);
            }
        } catch (Exception e) {
            WeShopCommentListView.setLoading(this.view, false);
            WeShopCommentListView.getHandler(this.view).post(new CommentErrorRunnable(this, e));
        }

    }
}
