/*
 * Holds the image, name and subtitle views of a gallery image row, so the row can be reused
 * through its tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//   Item View
//
final class ItemViewHolder3 {

    TextView name;
    TextView subtitle;
    ImageView image;

    ItemViewHolder3( GalleryAdapter adapter ) {
    }
}
