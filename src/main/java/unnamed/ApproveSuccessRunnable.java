/*
 * Runs on the comment list's handler after an approval succeeds: it closes the progress dialog,
 * raises the comment's like count, redraws that row's label and shows the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopCommentListView;

final class ApproveSuccessRunnable implements Runnable {
    private CommentApproveTask task;
    private ActionResult result;

    ApproveSuccessRunnable(CommentApproveTask commentTask, ActionResult likeResult) {
        task = commentTask;
        result = likeResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(task.listener.owner.listView).dismiss();
        // The count is raised locally instead of being reloaded; e.g. 4 becomes 5 and the label
        // reads the like string, a space, then 5.
        task.listener.comment.likeCount++;
        task.listener.holder.likeCountView.setText(task.listener.owner.activity.getResources().getString(R.string.like) + " " + task.listener.comment.likeCount);
        Toast.makeText(task.listener.owner.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
