/*
 * Holds a single title text view; the panel argument is ignored.
 */
package unnamed;

import android.widget.TextView;

final class GroupTitleHolder {

	// fields
	TextView titleView;

	// constructor
	GroupTitleHolder(ShopCategoryPanel panel) {
	}

}
