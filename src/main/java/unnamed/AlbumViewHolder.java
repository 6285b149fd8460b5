/*
 * Caches a grid cell's thumbnail and selection-mark views so AlbumGridAdapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;

final class AlbumViewHolder {
	ImageView thumbnail;
	ImageView selectedMark;

	AlbumViewHolder(AlbumGridAdapter adapter) {
	}
}
