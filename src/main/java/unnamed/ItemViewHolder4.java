/*
 * Holds one list row's title and icon views; both constructors ignore their adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder4 {

	TextView title;

	ImageView icon;

	ItemViewHolder4(ItemAdapter2 itemadapter2) {
	}
	ItemViewHolder4(ListItemAdapter listItemAdapter) {
	}
}
