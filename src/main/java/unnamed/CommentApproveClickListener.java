/*
 * Handles the approve button on a comment row: it shows the list's progress dialog and, when a
 * network is available, runs CommentApproveTask on a new thread, whose posted runnables close the
 * dialog again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentApproveClickListener implements View.OnClickListener {
    final CommentListAdapter owner;
    final CommentItem comment;
    final CommentViewHolder holder;

    CommentApproveClickListener(CommentListAdapter adapter, CommentItem item, CommentViewHolder viewHolder) {
        owner = adapter;
        comment = item;
        holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        WeShopCommentListView.getProgressDialog(owner.listView).show();
        // With no network no request is made, and the progress dialog is closed again.
        if(DensityUtil.isNetworkAvailable(owner.activity)) {
            new Thread(new CommentApproveTask(this)).start();
        } else {
            WeShopCommentListView.getProgressDialog(owner.listView).dismiss();
        }
    }
}
