/*
 * Holds the child views of one comment row so the comment list's adapter can bind data without
 * looking them up again; the constructor ignores its list view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.component.LayoutImageView;
import cn.zhui.client2639403.view.WeShopCommentListView;

/**
 * 评论页使用的ViewHolder
 */
public final class CommentViewHolder {
    ImageView avatarView;
    TextView nameView;
    ImageView levelIcon;
    TextView timeView;
    TextView contentView;
    ImageView replyIcon;
    TextView replyView;
    LinearLayout extraLayout;
    TextView likeCountView;
    LayoutImageView imagesView;

    CommentViewHolder(WeShopCommentListView listView) {
    }
}
