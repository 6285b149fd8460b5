/*
 * Sends the delete request for the clicked comment on a background thread, then posts the outcome
 * to the list view's handler: a message runnable on failure, or the fade-out removal runnable on
 * success.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentDeleteTask implements Runnable {
    final CommentDeleteClickListener listener;

    CommentDeleteTask(CommentDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            ActionResult result;
            if (!(result = ApiClient.deleteComment(this.listener.adapter.activity, this.listener.comment.commentId)).success) {
                WeShopCommentListView.getHandler(this.listener.adapter.listView)
                        .post(new CommentDeleteFailedRunnable(this, result));
            } else {
                WeShopCommentListView.getHandler(this.listener.adapter.listView)
                        .post(new CommentRemoveAnimRunnable(this));
            }
        } catch (Exception e) {
            // Any exception, including one from the request, is only printed; no runnable is
            // posted, so the row stays and nothing is shown.
            e.printStackTrace();
        }
    }
}
