/*
 * Holds a grid or list cell's icon and label views; neither constructor uses its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
    ImageView icon;
    TextView label;
    
    ItemViewHolder(ImageGridAdapter adapter)
    {
        
    }
    ItemViewHolder(OptionListAdapter adapter)
    {
    }
}
