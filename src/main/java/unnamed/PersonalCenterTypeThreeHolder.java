/*
 * Caches the child views of a type-3 row; PersonalCenterListAdapter fills it on inflation and
 * keeps it as the row's tag, for reuse when the row is recycled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class PersonalCenterTypeThreeHolder
{
	RoundImageView avatar;
	TextView header;
	TextView title;
	TextView subtitle;
	TextView price;
	LinearLayout panel;
	LinearLayout imageContainer;
	ImageView image;
	View	divider;

	PersonalCenterTypeThreeHolder(WeShopPersonalCenterView view)
	{
	}
}
