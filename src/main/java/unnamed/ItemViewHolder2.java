/*
 * Holds the views of one module item row, so a recycled row needs no findViewById calls. The
 * divider is set only when the module shows dividers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder2 {
    TextView title;
    ImageView icon;
    TextView comment;
    TextView subtitle;
    View divider;

    private ItemViewHolder2(ModuleItemAdapter adapter) {}


    //synthetic constructor
    ItemViewHolder2(ModuleItemAdapter adapter, byte marker)
    {
        this(adapter);
    }
}
