/*
 * Row view cache that MenuBarAdapter stores in each row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuBarItemHolder {
	MenuBarItemHolder(MenuBarAdapter adapter) {

	}

	ImageView icon;
	TextView label;
}
