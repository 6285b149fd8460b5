/*
 * Holds the product-row views that OrderDetailAdapter looks up after inflating; the adapter
 * argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderDetailHolder {
	ImageView productImage;
	TextView badgeText;
	TextView titleText;
	TextView subtitleText;
	TextView priceText;
	TextView countText;
	TextView firstButton;
	TextView secondButton;

	OrderDetailHolder(OrderDetailAdapter adapter) {
	}
}
