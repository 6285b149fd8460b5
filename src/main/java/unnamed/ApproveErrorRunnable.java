/*
 * Runs on the comment list's handler when the approval request throws, and only closes the
 * progress dialog opened for that request.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class ApproveErrorRunnable implements Runnable {
    private CommentApproveTask task;

    ApproveErrorRunnable(CommentApproveTask commentTask) {
        task = commentTask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(task.listener.owner.listView).dismiss();
    }
}
