package unnamed;

import android.widget.TextView;

/**
 * A city row's name view.
 */
final class CityViewHolder {
	/**
	 * The constructor leaves this null, and whoever inflates the row sets it.
	 */
	TextView nameView;

	CityViewHolder(CityAdapter adapter) {
	}
}
