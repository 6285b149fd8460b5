/*
 * Plain holder for the text views and the image of one order row; the order view given to the
 * constructor is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.view.WeShopMyOrderView;

public final class OrderViewHolder {
    TextView nameView;
    ImageView imageView;
    TextView priceView;
    TextView countView;
    TextView statusView;
    TextView timeView;
    TextView shopView;
    TextView remarkView;

    OrderViewHolder(WeShopMyOrderView view) {}
}
