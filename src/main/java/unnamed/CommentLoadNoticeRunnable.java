/*
 * Posted when the server answers a comment page request with failure; shows the status message of
 * the stored response for the loader's list view.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentLoadNoticeRunnable implements Runnable {
    private CommentLoadRunnable loader;

    CommentLoadNoticeRunnable(CommentLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showCommentMessage(this.loader.view, WeShopCommentListView.getContext(this.loader.view),
                WeShopCommentListView.getCommentResponse(this.loader.view).status.message);
    }
}
