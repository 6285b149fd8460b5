/*
 * Holds one history row's avatar, photo, message and time views; the host argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

// 消息缓存类
public final class MessageHistoryHolder
{
	ImageView avatar;
	ImageView photo;
	TextView message;
	TextView time;

	MessageHistoryHolder(WeShopMessageHistroyListView host)
	{
	}
}
