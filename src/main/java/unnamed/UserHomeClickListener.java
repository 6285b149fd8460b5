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
        // Ids of zero or below mean there is no user page to open.
        if (comment.userId > 0) {
            // Page type 222 suppresses opening the user's home page.
            if (WeShopCommentListView.getPageInfo(owner.listView).pageType != 222) {
                ListItem li = new ListItem();
                li.type = 200009;
                li.params = "&hpUid=" + comment.userId;
                ErrorDialogHelper.open(owner.activity, li, null);
            }
        }
    }
}
