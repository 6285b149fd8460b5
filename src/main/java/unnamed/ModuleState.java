/*
 * Adapts the config's item list to grid cells. getView inflates the cell layout only when no view
 * is recycled, and keeps its icon and label in a holder stored as the view's tag. It then fills
 * them from the item at the position. The label colour comes from the page layout's styling of the
 * cell for the config's style, and the icon loads through the page layout's image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ModulePageLayout;

/**
 * The cells of an icon grid module: an icon over a title; a tap runs the element's action.
 */
public final class ModuleState extends BaseAdapter {
	final ModulePageLayout pageLayout;
	final ModuleConfig config;
	final Object context;
	/** Plain cells keep the resting colour when released, without the module's row style. */
	final boolean plainMode;

	public ModuleState(ModulePageLayout pageLayout, ModuleConfig config) {
		this.pageLayout = pageLayout;
		this.config = config;
		this.context = ModulePageLayout.getContext(pageLayout);
		// Only style 0 counts as plain.
		this.plainMode = config.style == 0;
	}

	@Override
	public int getCount() {
		return this.config.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.config.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they don't follow an item that moves.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ItemHolder2 holder;
		if (view == null) {
			view = LayoutInflater.from(ModulePageLayout.getContext(this.pageLayout)).inflate(R.layout.imggriditem, null);
			holder = new ItemHolder2(this, (byte) 0);
			holder.container = view;
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.title = (TextView) view.findViewById(R.id.label);
			view.setTag(holder);
		} else {
			holder = (ItemHolder2) view.getTag();
		}
		ItemEntry item = this.config.items.get(position);
		holder.title.setText(item.title);
		holder.title.setTextColor(ModulePageLayout.applyItemStyle(this.pageLayout, holder.container, this.config.style));
		ModulePageLayout.getImageLoader(this.pageLayout).display(ModulePageLayout.getContext(this.pageLayout),
				item.icon, holder.icon, null, 0, 0, null, 0);
		// Listeners are set again on every bind, so a recycled view acts on its current position
		// and item, not the one it first showed.
		view.setOnTouchListener(new ModuleTouchListener(this, position));
		view.setOnClickListener(new ShareClickListener(this, item));
		return view;
	}
}
