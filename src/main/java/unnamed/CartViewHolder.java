package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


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
  /** The watcher that the quantity field has for the item that it shows. */
  CartTextWatcher quantityWatcher;
  TextView subtitleView;
  TextView tagView;
  TextView titleView;
  TextView priceView;

  // The cart (WeShopCartView) and the order cart (WeShopOrderCartView) both build holders.
  ImageView checkView;
  ImageView logoView;
  LinearLayout itemLayout;
  LinearLayout detailLayout;
  TextView sizeView;
  TextView stockView;
  TextView deleteView;
  TextView groupNameView;
  CartViewHolder(android.view.View view)
  {
  }
}
