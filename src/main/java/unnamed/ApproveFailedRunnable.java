/*
 * Runs on the comment list's handler after the server refuses an approval: it closes the progress
 * dialog, then shows the server's message as a short toast over the list.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class ApproveFailedRunnable implements Runnable {
    private CommentApproveTask task;
    private ActionResult result;

    ApproveFailedRunnable(CommentApproveTask commentTask, ActionResult likeResult) {
        task = commentTask;
        result = likeResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(task.listener.owner.listView).dismiss();
        Toast.makeText(task.listener.owner.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
