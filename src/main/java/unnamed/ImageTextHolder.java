/*
 * Caches a cell's image and text views so recycled cells skip lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
	ImageView image;
	TextView text;
}
