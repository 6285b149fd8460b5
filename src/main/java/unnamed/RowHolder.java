/*
 * Caches a menu cell's icon, title and badge views so that ItemAdapter can reuse the cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class RowHolder
{
	ImageView icon;
	TextView title;
	TextView badge;

	RowHolder(ItemAdapter adapter)
	{
	}
}
