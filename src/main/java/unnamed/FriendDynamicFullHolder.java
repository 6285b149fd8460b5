/*
 * Holds the widgets of one friend-dynamic row with five image slots, three count labels and a
 * footer. The constructor ignores its host argument, so every field stays null until code in this
 * package assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopFriendDynamicView;

public final class FriendDynamicFullHolder
{
	RoundImageView avatar;
	TextView nickname;
	TextView time;
	TextView content;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	TextView likes;
	TextView comments;
	TextView replies;
	TextView footer;
	
	LinearLayout imageContainer;

	FriendDynamicFullHolder(WeShopFriendDynamicView host)
	{
	}
}
