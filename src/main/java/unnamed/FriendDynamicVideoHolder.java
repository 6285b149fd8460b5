/*
 * Holds the widgets of one friend-dynamic row with three image slots and a video box. The host
 * argument is ignored, and each field stays null until it is assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopFriendDynamicView;

public final class FriendDynamicVideoHolder
{
	RoundImageView avatar;
	TextView nickname;
	TextView time;
	TextView content;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	TextView likes;
	LinearLayout videoBox;
	
	LinearLayout imageContainer;

	FriendDynamicVideoHolder(WeShopFriendDynamicView host)
	{
	}
}
