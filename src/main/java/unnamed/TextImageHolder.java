/*
 * Caches a row's title, subtitle and icon views so recycled rows skip lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TextImageHolder {
	TextView text;
	TextView subtitle;
	ImageView image;
}
