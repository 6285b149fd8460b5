/*
 * Holds the four widgets of a banner row, so GalleryAdapter can reuse an inflated row through its
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//   Banner Item View
//
final class BannerViewHolder {
	TextView originalPrice;
	TextView price;
	ImageView image;
	TextView title;

	BannerViewHolder( GalleryAdapter adapter ) {
	}
}
