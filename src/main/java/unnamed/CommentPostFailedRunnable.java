/*
 * Shows the status message of a failed comment post for the owner's list view, in that view's
 * context; the text in the input box is left as it is.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentPostFailedRunnable implements Runnable {
    private CommentOwner owner;
    private CommentPostResult comment;

    CommentPostFailedRunnable(CommentOwner owner, CommentPostResult comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showCommentMessage(this.owner.view, WeShopCommentListView.getContext(this.owner.view),
                this.comment.status.message);
    }
}
