/*
 * Binds comment items from a list to rows of the comment list view, reusing rows through a tagged
 * view holder. Each bind sets every sub-view's visibility from the item's fields and the request
 * type. It then attaches fresh click listeners that carry this adapter, the item and its position,
 * so the delete, reply, approve and user-home actions can reach the list view and the activity.
 * The items list is the same object the list view fills and clears, so changes made there show up
 * after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.LayoutImageView;
import cn.zhui.client2639403.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {
    /**
     * Owning list view; the listeners reach its handler, input box and items through its static
     * accessors.
     */
    final WeShopCommentListView listView;
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Holds the list passed in by reference, so getCount and getItem follow additions and removals
     * made through the list view.
     */
    ArrayList items;
    private int avatarSize;

    public CommentListAdapter(WeShopCommentListView listView, BaseActivity activity, AdapterConfig config,
                              ArrayList items) {
        super(activity, config, items);
        this.listView = listView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        // Avatar edge of 40 dp converted to pixels by DensityUtil, used both for the resized image
        // request and for the display size.
        this.avatarSize = DensityUtil.dipToPx(activity, 40.0F);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position serves as the id, so ids shift when an item is inserted at the front or
        // removed.
        return (long) position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        CommentItem comment = (CommentItem) this.items.get(position);
        // A null item, or one whose avatar URL is null, returns convertView as given, which may be
        // null or a recycled row still bound to another item.
        if (comment == null) {
            return convertView;
        } else if (comment.avatarUrl == null) {
            return convertView;
        } else {
            CommentViewHolder holder;
            // A row without a holder tag is inflated fresh; a tagged one is recycled, so each
            // branch below must set visibility both ways.
            if (convertView == null || convertView.getTag() == null) {
                // Inflated with no parent, so the layout params on the layout's root are not
                // applied.
                convertView = this.inflater.inflate(R.layout.comment_list_item, null);
                holder = new CommentViewHolder(this.listView);
                holder.avatarView = (ImageView) convertView.findViewById(R.id.avatarView);
                holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
                holder.levelIcon = (ImageView) convertView.findViewById(R.id.levelIcon);
                holder.contentView = (TextView) convertView.findViewById(R.id.contentView);
                holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
                holder.replyIcon = (ImageView) convertView.findViewById(R.id.replyIcon);
                holder.replyView = (TextView) convertView.findViewById(R.id.replyView);
                holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.imagesView);
                holder.likeCountView = (TextView) convertView.findViewById(R.id.likeCountView);
                holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.extraLayout);
                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder) convertView.getTag();
            }

            // Goods reviews show the like area with the count and hide the reply icon; other types
            // show the reply icon and hide the like area. For example, a likeCount of 3 shows the
            // like string, a space and 3.
            if (WeShopCommentListView.getRequestInfo(this.listView).type == ActionDispatcher.TYPE_REVIEWS) {
                holder.extraLayout.setVisibility(View.VISIBLE);
                holder.replyIcon.setVisibility(View.GONE);
                holder.likeCountView.setText(this.activity.getResources().getString(R.string.like) + " " + comment.likeCount);
            } else {
                holder.replyIcon.setVisibility(View.VISIBLE);
                holder.extraLayout.setVisibility(View.GONE);
            }

            // A null or empty image list hides the image strip.
            if (comment.images == null || comment.images.size() <= 0) {
                holder.imagesView.setVisibility(View.GONE);
            } else {
                holder.imagesView.setVisibility(View.VISIBLE);
                holder.imagesView.setImageResource(this.activity, comment.images);
            }

            // An empty avatar URL hides the avatar; the check above has already ruled out null.
            if (!comment.avatarUrl.equals("")) {
                holder.avatarView.setVisibility(View.VISIBLE);
                this.activity.imageLoader.display(this.activity,
                        ApiClient.buildImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize),
                        holder.avatarView, this.activity.defaultAvatar, this.avatarSize, this.avatarSize, null, 0);
            } else {
                holder.avatarView.setVisibility(View.GONE);
            }

            if (!comment.userName.equals("")) {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(comment.userName);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }

            // Level 0 hides the icon, 1 uses the normal drawable, and any other value, negatives
            // included, uses the VIP one.
            if (comment.level != 0) {
                holder.levelIcon.setVisibility(View.VISIBLE);
                if (comment.level == 1) {
                    holder.levelIcon.setImageResource(R.drawable.comment_level_normal);
                } else {
                    holder.levelIcon.setImageResource(R.drawable.comment_level_vip);
                }
            } else {
                holder.levelIcon.setVisibility(View.GONE);
            }

            if (!comment.content.equals("")) {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(comment.content);
            } else {
                holder.contentView.setVisibility(View.GONE);
            }

            if (!comment.time.equals("")) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(comment.time);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }

            // Only deletable comments show replyView, and it acts as the delete control through
            // CommentDeleteClickListener.
            if (comment.canDelete) {
                holder.replyView.setVisibility(View.VISIBLE);
                holder.replyView.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
            } else {
                holder.replyView.setVisibility(View.GONE);
            }

            // Listeners are recreated on every bind, so they carry this item and position rather
            // than those from the row's earlier use.
            holder.replyIcon.setOnClickListener(new CommentReplyClickListener(this, comment, position));
            holder.extraLayout.setOnClickListener(new CommentApproveClickListener(this, comment, holder));
            holder.avatarView.setOnClickListener(new UserHomeClickListener(this, comment));
            return convertView;
        }
    }
}
