package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * List adapter for a module's items. Row styling and icon size come from the module config.
 */
public final class ModuleItemAdapter extends BaseAdapter {
	final ModulePageLayout layout;
	private ArrayList items;
	private LayoutInflater inflater;
	private int iconSize;
	ModuleConfig module;
	Context context;

	public ModuleItemAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig module) {
		super();
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = 
				(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.module = module;
		// Types 1, 2 and 3 give 32, 64 and 96 dp. Any other value falls back to 96 dp.
		switch(module.iconSizeType)
		{
			case 1:
				iconSize = DensityUtil.dipToPx(this.context, 32);
				break;
			case 2:
				iconSize = DensityUtil.dipToPx(this.context, 64);
				break;
			case 3:
				iconSize = DensityUtil.dipToPx(this.context, 96);
				break;
			default:
				iconSize = DensityUtil.dipToPx(this.context, 96);
				break;
		}
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}


	public final View getView(int position, View convertView, ViewGroup parent) {
		View convertView2=convertView;
		ItemEntry item = (ItemEntry) items.get(position);
		ItemViewHolder2 item_viewHolder2;
		// A recycled view with no tag was not built here, so it is inflated again.
		if (convertView2 == null || convertView2.getTag() == null) {
			convertView2 = this.inflater.inflate(R.layout.section_item, null);
			item_viewHolder2 = new ItemViewHolder2(this, (byte) 0);
			item_viewHolder2.title = (TextView) convertView2.findViewById(R.id.itemTitle);
			item_viewHolder2.icon = (ImageView) convertView2.findViewById(R.id.itemIcon);
			item_viewHolder2.subtitle = (TextView) convertView2.findViewById(R.id.itemSubTitle);
			item_viewHolder2.comment = (TextView) convertView2.findViewById(R.id.itemComment);

			int textColor = ModulePageLayout.applyItemStyle(this.layout, convertView2, this.module.style);

			item_viewHolder2.title.setTextColor(textColor);
			item_viewHolder2.comment.setTextColor(textColor);
			item_viewHolder2.subtitle.setTextColor(textColor);

			// The divider is shown only for non-zero types. Type 1 uses the alternate colour, and
			// every other type uses the regular one.
			if (this.module.dividerType != 0) {
				item_viewHolder2.divider = convertView2.findViewById(R.id.itemDivider);
				item_viewHolder2.divider.setVisibility(View.VISIBLE);
				if (this.module.dividerType == 1) {
					item_viewHolder2.divider.setBackgroundColor(ModulePageLayout.getColors(this.layout).altDividerColor);
				} else {
					item_viewHolder2.divider.setBackgroundColor(ModulePageLayout.getColors(this.layout).dividerColor);
				}
			}

			convertView2.setTag(item_viewHolder2);
		} else {
			item_viewHolder2 = (ItemViewHolder2) convertView2.getTag();
		}

		// The alternating styles 8 and 9 colour each row by its position, a recycled row too.
		if (this.module.style > 7) {
			if (this.module.style == 8) {
				if (position % 2 == 0) {
					convertView2
							.setBackgroundColor(ModulePageLayout.getColors(this.layout).evenColor);
				} else {
					convertView2
							.setBackgroundColor(ModulePageLayout.getColors(this.layout).oddColor);
				}
			} else if (this.module.style == 9) {
				//每行交替使用不同的背景色
				if (position % 2 == 0) {
					convertView2
							.setBackgroundColor(ModulePageLayout.getColors(this.layout).stripeEvenColor);
				} else {
					convertView2
							.setBackgroundColor(ModulePageLayout.getColors(this.layout).stripeOddColor);
				}
			}
		}

		// The icon is set on every bind because recycled rows may have held a different item. It
		// is sized to iconSize, and the image is requested at that same size.
		if (!item.icon.equals("")) {
			item_viewHolder2.icon.setVisibility(View.VISIBLE);
			item_viewHolder2.icon.getLayoutParams().width = this.iconSize;
			item_viewHolder2.icon.getLayoutParams().height = this.iconSize;

			ModulePageLayout.getImageLoader(this.layout).display(context, ApiClient.buildImageUrl(context, item.icon, this.iconSize), item_viewHolder2.icon, ModulePageLayout.getImageOptions(this.layout), this.iconSize, 0, null, 0);
		} else {
			item_viewHolder2.icon.setVisibility(View.GONE);
		}
		
		item_viewHolder2.title.setVisibility(View.VISIBLE);
		item_viewHolder2.title.setText(Html.fromHtml(item.title));
		
		// A title with no comment is given at least two lines so the row keeps its height; with a
		// comment the minimum is reset for a recycled view.
		if (item.comment != null && !item.comment.equals("")) {
			item_viewHolder2.title.setMinLines(0);
			item_viewHolder2.comment.setText(Html.fromHtml(item.comment));
			item_viewHolder2.comment.setVisibility(View.VISIBLE);
		} else {
			item_viewHolder2.title.setMinLines(2);
			item_viewHolder2.comment.setVisibility(View.GONE);
		}
		if (item.subtitle != null && !item.subtitle.equals("")) {
			item_viewHolder2.subtitle.setText(Html.fromHtml(item.subtitle));
			item_viewHolder2.subtitle.setVisibility(View.VISIBLE);
		} else {
			item_viewHolder2.subtitle.setVisibility(View.GONE);
		}

		convertView2.setClickable(true);
		// New listeners are made on each bind so that position and item match the current row.
		convertView2.setOnTouchListener(new ItemTouchListener(this, position));
		convertView2.setOnClickListener(new ItemClickListener(this, item));
		return convertView2;
	}
}
