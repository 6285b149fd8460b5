package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.view.WeShopOrderCartView;

/**
 * Caches row views for both cart row layouts; only one layout's fields are set per holder.
 */
public final class CartViewHolder
{
  TextView amountView;
  TextView countView;
  LinearLayout imagesLayout;
  TextView nameView;
  TextView noteView;
  EditText quantityEdit;
  TextView subtitleView;
  TextView tagView;
  TextView titleView;
  TextView priceView;

  CartViewHolder(WeShopOrderCartView view)
  {
  }
}
