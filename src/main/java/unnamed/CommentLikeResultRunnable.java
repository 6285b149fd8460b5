package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

/**
 * Shows the failed delete's message on the UI thread.
 */
final class CommentLikeResultRunnable implements Runnable {
    private CommentLikeTask task;
    private ActionResult result;

    CommentLikeResultRunnable(CommentLikeTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showCommentMessage(this.task.listener.adapter.listView,
                this.task.listener.adapter.activity, this.result.message);
    }
}
