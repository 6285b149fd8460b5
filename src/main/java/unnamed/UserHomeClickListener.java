/*
 * Opens a comment author's home page through ActionDispatcher, passing the user id as an hpUid
 * parameter of the action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopCommentListView;

final class UserHomeClickListener implements View.OnClickListener {
    private CommentListAdapter owner;
    private CommentItem comment;

    UserHomeClickListener(CommentListAdapter owner, CommentItem comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) { 
        // User ids of zero or below are skipped.
        if (comment.userId > 0) {
            // No navigation happens when the list's request type is TYPE_REVIEWS.
            if (WeShopCommentListView.getRequestInfo(owner.listView).type != ActionDispatcher.TYPE_REVIEWS) {
                ActionItem li = new ActionItem();
                li.type = ActionDispatcher.TYPE_HOME_PAGE;
                li.actionParam = "&hpUid=" + comment.userId;
                ActionDispatcher.dispatch(owner.activity, li, null);
            }
        }
    }
}
