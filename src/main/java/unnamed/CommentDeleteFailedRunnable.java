/*
 * Runs on the comment list's handler after a failed delete and shows the message from the
 * ActionResult through the list view's message helper, using the adapter's activity as context.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentDeleteFailedRunnable implements Runnable {
    private CommentDeleteTask task;
    private ActionResult result;

    CommentDeleteFailedRunnable(CommentDeleteTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showCommentMessage(this.task.listener.adapter.listView,
                this.task.listener.adapter.activity, this.result.message);
    }
}
