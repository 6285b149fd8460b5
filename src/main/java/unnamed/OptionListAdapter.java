/*
 * Adapter that renders OptionItem entries for the option list. Each row shows the item title, an
 * icon chosen by position and a click listener chosen by the item's type. Rows are reused through
 * an ItemViewHolder stored in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.OptionListActivity;
import cn.zhui.client2639403.R;

import java.util.ArrayList;

/**
 * Option list Adapter
 */
public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this empty list with the caller's list reference. Every element
	 * must be an OptionItem, because getItemId and getView cast to it.
	 */
	ArrayList items = new ArrayList();

	public OptionListAdapter(OptionListActivity optionListActivity,
			Context context, ArrayList optionList) {
		this.activity = optionListActivity;
		this.items = optionList;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// The id is the item's type code, not its position, so two items of the same type share an
		// id.
		return ((OptionItem) this.items.get(position)).type;
	}

	public final View getView(int position, View convertView, ViewGroup offset) {
		OptionItem item = (OptionItem) this.items.get(position);

		// A null entry returns convertView unchanged, which may itself be null.
		if (item == null) {
			return convertView;
		} else {
			ItemViewHolder viewHolder;
			// Initialize
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new ItemViewHolder(this);
				convertView = inflater.inflate(R.layout.item_menu, null);
				viewHolder.label = ((TextView) convertView
						.findViewById(R.id.titleView));
				viewHolder.icon = ((ImageView) convertView
						.findViewById(R.id.iconView));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ItemViewHolder) convertView.getTag();
			}

			viewHolder.label.setText(item.title);

			// In alt mode position 0 uses icon_menu0 and positions 1 to 5 skip one name, so
			// position 3 uses icon_menu4; positions above 5 get no icon set here.
			if (this.activity.useAltIcons) {
				switch (position) {
				case 0:
					viewHolder.icon.setImageResource(DensityUtil.getDrawableId(
							activity, "icon_menu" + position));
					break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					viewHolder.icon.setImageResource(DensityUtil.getDrawableId(
							activity, "icon_menu" + (position + 1)));
					break;
				}

			} else {
				viewHolder.icon.setImageResource(DensityUtil.getDrawableId(
						this.activity, "icon_menu" + position));
			}

			// Types 1 to 7 attach the scanner, local settings, update check, map, feedback,
			// account and about listeners; any other type attaches none.
			switch (item.type) {

			case 1:
				convertView.setOnClickListener(new OpenScannerListener(this));
				break;
			case 2:
				convertView
						.setOnClickListener(new OpenLocalSettingsListener(this));
				break;
			case 3:
				convertView.setOnClickListener(new UpdateCheckListener(this));
				break;
			case 4:
				convertView.setOnClickListener(new OpenMapListener(this));
				break;
			case 5:
				convertView.setOnClickListener(new OpenFeedbackListener(this));
				break;
			case 6:
				convertView.setOnClickListener(new OpenAccountListener(this));
				break;
			case 7:
				convertView.setOnClickListener(new OpenAboutListener(this));
				break;
			}

			convertView.setOnTouchListener(new ItemTouchListener(this,
					position));

			activity.listView.setBackgroundResource(R.drawable.bg_card);
			return convertView;
		}
	}
}
