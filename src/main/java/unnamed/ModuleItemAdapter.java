/*
 * Adapter that shows a module's items as rows, each with an optional icon, a title and an optional
 * comment and subtitle. A row's views, text colour and divider are set up once, when the row is
 * inflated. A recycled row keeps them through its tag. Background, icon and text are reapplied for
 * every position. Each row gets a touch listener for pressed feedback and a click listener that
 * opens the item's actions.
 */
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
		// Types 1 and 2 give 32 and 64 dp; type 3 and any other value give 96 dp. Each is
		// converted to pixels once, here.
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
		// Every element must be an ItemEntry, or this cast fails.
		ItemEntry item = (ItemEntry) items.get(position);
		ItemViewHolder2 holder;
		// A view without a tag is not a row built here, so it is inflated afresh rather than
		// reused.
		if (convertView == null || convertView.getTag() == null) {
			convertView = this.inflater.inflate(R.layout.section_item, null);
			holder = new ItemViewHolder2(this, (byte) 0);
			holder.title = (TextView) convertView.findViewById(R.id.itemTitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.itemIcon);
			holder.subtitle = (TextView) convertView.findViewById(R.id.itemSubTitle);
			holder.comment = (TextView) convertView.findViewById(R.id.itemComment);

			// applyItemStyle styles the new row and returns the text colour that title, comment
			// and subtitle all use.
			int textColor = ModulePageLayout.applyItemStyle(this.layout, convertView, this.module.style);

			holder.title.setTextColor(textColor);
			holder.comment.setTextColor(textColor);
			holder.subtitle.setTextColor(textColor);

			// The divider is only found and shown when dividerType is not 0, so holder.divider
			// stays null otherwise. Type 1 uses the alternate divider colour, and any other
			// non-zero type the normal one.
			if (this.module.dividerType != 0) {
				holder.divider = convertView.findViewById(R.id.itemDivider);
				holder.divider.setVisibility(View.VISIBLE);
				if (this.module.dividerType == 1) {
					holder.divider.setBackgroundColor(ModulePageLayout.getColors(this.layout).altDividerColor);
				} else {
					holder.divider.setBackgroundColor(ModulePageLayout.getColors(this.layout).dividerColor);
				}
			}

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder2) convertView.getTag();
		}

		// The alternating styles 8 and 9 colour each row by its position, a recycled row too.
		if (this.module.style > 7) {
			if (this.module.style == 8) {
				if (position % 2 == 0) {
					convertView
							.setBackgroundColor(ModulePageLayout.getColors(this.layout).evenColor);
				} else {
					convertView
							.setBackgroundColor(ModulePageLayout.getColors(this.layout).oddColor);
				}
			} else if (this.module.style == 9) {
				//每行交替使用不同的背景色
				if (position % 2 == 0) {
					convertView
							.setBackgroundColor(ModulePageLayout.getColors(this.layout).stripeEvenColor);
				} else {
					convertView
							.setBackgroundColor(ModulePageLayout.getColors(this.layout).stripeOddColor);
				}
			}
		}

		// icon must not be null. A non-empty icon is sized to a square of iconSize and fetched at
		// that size; an empty one hides the view so the text takes the space.
		if (!item.icon.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.getLayoutParams().width = this.iconSize;
			holder.icon.getLayoutParams().height = this.iconSize;

			// The image URL is built by ApiClient for iconSize, and loading runs through the
			// layout's shared image loader and display options.
			ModulePageLayout.getImageLoader(this.layout).display(context, ApiClient.buildImageUrl(context, item.icon, this.iconSize), holder.icon, ModulePageLayout.getImageOptions(this.layout), this.iconSize, 0, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		
		holder.title.setVisibility(View.VISIBLE);
		// Titles, comments and subtitles are parsed as HTML, so markup in them is rendered instead
		// of shown as text.
		holder.title.setText(Html.fromHtml(item.title));
		
		// A title with no comment is given at least two lines so the row keeps its height; with a
		// comment the minimum is reset for a recycled view.
		if (item.comment != null && !item.comment.equals("")) {
			holder.title.setMinLines(0);
			holder.comment.setText(Html.fromHtml(item.comment));
			holder.comment.setVisibility(View.VISIBLE);
		} else {
			holder.title.setMinLines(2);
			holder.comment.setVisibility(View.GONE);
		}
		// A null or empty subtitle hides its view, so a recycled row never shows a stale one.
		if (item.subtitle != null && !item.subtitle.equals("")) {
			holder.subtitle.setText(Html.fromHtml(item.subtitle));
			holder.subtitle.setVisibility(View.VISIBLE);
		} else {
			holder.subtitle.setVisibility(View.GONE);
		}

		convertView.setClickable(true);
		// New listeners replace any the recycled view held, so the position and item they carry
		// are always the current ones.
		convertView.setOnTouchListener(new ItemTouchListener(this, position));
		convertView.setOnClickListener(new ItemClickListener(this, item));
		return convertView;
	}
}
