/*
 * Turns the comment input into a reply to the clicked comment. It switches the input to the reply
 * background, focuses it, fills it with an "@name:" prefix that is also saved on the list view,
 * and opens the soft keyboard. It also records the replied-to user's id and the comment id on the
 * list view for the later post.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private CommentItem comment;
    private int position;

    CommentReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopCommentListView.getCommentInput(this.adapter.listView).setBackgroundResource(R.drawable.comment_reply_bg);
        WeShopCommentListView.getCommentInput(this.adapter.listView).requestFocus();
        WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.comment.userName + ":");
        // For example, the name Ann gives "@Ann:", five characters, so a selection at the name
        // length plus 2 lands at its end.
        WeShopCommentListView.getCommentInput(this.adapter.listView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
        // place the cursor after the "@name:" prefix
        WeShopCommentListView.getCommentInput(this.adapter.listView).setSelection(this.comment.userName.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.listView).getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.listView), 0);
        // Both ids are read from the item at the stored position rather than from the captured
        // comment, so they match it only while the items have not shifted since the row was bound.
        WeShopCommentListView.setReplyId(this.adapter.listView, ((CommentItem) this.adapter.items.get(this.position)).userId);
        // The comment id is kept apart from the list's count, which a page load sets.
        WeShopCommentListView.setReplyCommentId(this.adapter.listView, ((CommentItem) this.adapter.items.get(this.position)).commentId);
    }
}
