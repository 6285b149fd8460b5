/*
 * Posted by CommentLoadRunnable when a page load throws; on the handler's thread it shows the
 * exception's message for the loader's list view, in that view's context.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentErrorRunnable implements Runnable {
    private CommentLoadRunnable loader;
    private Exception error;

    CommentErrorRunnable(CommentLoadRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showCommentMessage(this.loader.view, WeShopCommentListView.getContext(this.loader.view),
                this.error.getMessage());
    }
}
