/*
 * Holds the widgets of one text-style friend-dynamic row, including a more-text label. The host
 * argument is ignored, and fields stay null until package code fills them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder
{
	RoundImageView avatar;
	TextView nickname;
	TextView time;
	TextView content;
	ImageView image;
	TextView moreText;
	TextView likes;

	LinearLayout textContainer;
	LinearLayout imageGroup;

	FriendDynamicTextHolder(WeShopFriendDynamicView host)
	{
	}
}
