/*
 * Holds one module cell's icon, title and container views; the ModuleState and byte arguments are
 * not used.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder2
{
	ImageView icon;
	TextView title;
	View container;

	private ItemHolder2(ModuleState owner)
	{
	}

	ItemHolder2(ModuleState owner, byte unused)
	{
		this(owner);
	}
}
