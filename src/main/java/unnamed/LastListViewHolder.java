/*
 * Holds one message row's avatar, title, badge, content and time views; the host argument is
 * ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.view.WeShopMessageLastListView;

public final class LastListViewHolder
{
	ImageView avatar;
	TextView title;
	TextView badge;
	TextView content;
	TextView time;

	LastListViewHolder(WeShopMessageLastListView host)
	{
	}
}
