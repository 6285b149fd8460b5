/*
 * Holds an image view and a text view together; the panel argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupIndicatorHolder {

	// fields
	ImageView indicator;
	TextView label;

	// constructor
	GroupIndicatorHolder(ShopCategoryPanel panel) {
	}

}
