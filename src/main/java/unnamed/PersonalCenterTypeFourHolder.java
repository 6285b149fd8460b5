/*
 * Caches the child views of a type-4 row. PersonalCenterListAdapter looks them up once when it
 * inflates the row and stores the holder as the row's tag, so a recycled row is rebound without
 * new lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.component.LayoutImageView;
import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class PersonalCenterTypeFourHolder
{
    ImageView tag;
    RoundImageView avatar;
    LayoutImageView images;
    LinearLayout tagContainer;
    TextView header;
    TextView title;
    TextView subtitle;
    TextView price;
    View divider;

    PersonalCenterTypeFourHolder(WeShopPersonalCenterView view)
    {
    }
}
