/*
 * Sends the approval request for one comment off the UI thread and sends the outcome back through
 * the comment list's handler. Success, a server refusal and an exception each have their own
 * runnable, and each of the three closes the progress dialog.
 */
package unnamed;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentApproveTask implements Runnable {
    final CommentApproveClickListener listener;

    CommentApproveTask(CommentApproveClickListener param) {
        listener = param;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = listener.owner.activity;
            long commentId = listener.comment.commentId;
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlConfig.extension + "?commentId=" + commentId + UrlConfig.getCommonParams(activity);
            // Only the StatusInfo object of the reply is read; its success flag picks which
            // runnable is posted.
            ActionResult result = new ActionResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
            if(result.success) {
                WeShopCommentListView.getHandler(listener.owner.listView).post(new ApproveSuccessRunnable(this, result));
            } else {
                WeShopCommentListView.getHandler(listener.owner.listView).post(new ApproveFailedRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Posting on an exception as well keeps the progress dialog from staying open after a
            // failed request.
            WeShopCommentListView.getHandler(listener.owner.listView).post(new ApproveErrorRunnable(this));
        }
    }
}
