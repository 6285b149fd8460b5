/*
 * Caches the left and right cell views of a grid row; ProductGridAdapter fills it on inflation and
 * keeps it as the row's tag for recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class ProductGridHolder
{
	LinearLayout leftContainer;
	LinearLayout rightContainer;
	ImageView leftImage;
	ImageView rightImage;
	TextView leftTitle;
	TextView leftPrice;
	TextView rightTitle;
	TextView rightPrice;

	ProductGridHolder(WeShopPersonalCenterView view)
	{
	}
}
