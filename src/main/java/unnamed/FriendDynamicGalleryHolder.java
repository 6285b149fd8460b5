/*
 * Holds the widgets of one friend-dynamic row with a single image, a gallery view and two layout
 * containers. The host argument is ignored, and every field stays null until package code assigns
 * it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.component.LayoutImageView;
import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopFriendDynamicView;

public final class FriendDynamicGalleryHolder
{
	RoundImageView avatar;
	TextView nickname;
	TextView time;
	TextView content;
	ImageView image;
	LayoutImageView gallery;
	TextView likes;

	LinearLayout textContainer;
	LinearLayout imageGroup;

	FriendDynamicGalleryHolder(WeShopFriendDynamicView host)
	{
	}
}
