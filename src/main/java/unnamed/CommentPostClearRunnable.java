/*
 * Runs after a comment has been posted. It hides the soft keyboard for the comment input, empties
 * the input, restores its normal background in place of the reply look a reply click sets, and
 * drops focus. It then puts the new comment at the top of the shared items and notifies the
 * adapter.
 */
package unnamed;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopCommentListView;

final class CommentPostClearRunnable implements Runnable {
    private CommentOwner owner;
    private CommentPostResult comment;

    CommentPostClearRunnable(CommentOwner owner, CommentPostResult comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputManager(this.owner.view)
                .hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.owner.view).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(this.owner.view).setText("");
        WeShopCommentListView.getCommentInput(this.owner.view).setBackgroundResource(R.drawable.comment_input_bg);
        WeShopCommentListView.getCommentInput(this.owner.view).clearFocus();
        WeShopCommentListView.getCommentItems(this.owner.view).add(0, this.comment.comment);
        WeShopCommentListView.getCommentAdapter(this.owner.view).notifyDataSetChanged();
    }
}
