/*
 * Adapter for a list of action items shown as text rows with a type icon; the row at the grid
 * view's selected index gets the selected colour. Rows are inflated from list_item_row and reuse
 * an ItemViewHolder4 kept as the view's tag. Tapping a row's title makes its action the grid
 * view's selected action and applies it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListGridView;

import java.util.ArrayList;

public final class ItemAdapter2 extends BaseAdapter {

	public ItemAdapter2(CListGridView listgridview, ArrayList arraylist) {
		super();
		gridView = listgridview;
		items = arraylist;
		inflater = (LayoutInflater) CListGridView.getActivity(
				listgridview).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		// A null action item returns the offered view unchanged, which may itself be null.
		View row = null;
		ActionItem actionitem = (ActionItem) items
				.get(i);
		if (actionitem == null)
			row = view;
		else {
			ItemViewHolder4 holder = null;
			// A view without a tag is not reused; a new row is inflated, its title and icon looked
			// up once and the holder stored as its tag.
			if (view == null || view.getTag() == null) {
				holder = new ItemViewHolder4(this);
				view = inflater.inflate(R.layout.list_item_row, null);
				holder.title = (TextView) view
						.findViewById(R.id.listItemTitle);
				holder.icon = (ImageView) view
						.findViewById(R.id.listItemIcon);
				view.setTag(holder);
			} else {
				holder = (ItemViewHolder4) view.getTag();
			}
			row = view;
			// The colour is set on every bind, so a recycled row that was selected goes back to
			// normal; e.g. with index 2 selected, only row 2 gets list_title_selected.
			if (CListGridView.getSelectedIndex(gridView) == i)
				holder.title.setTextColor(gridView.getResources()
						.getColor(R.color.list_title_selected));
			else
				holder.title.setTextColor(gridView.getResources()
						.getColor(R.color.list_title_normal));
			// Types other than the two lists have no icon, and a recycled row's icon is cleared.
			if (actionitem.type == ActionDispatcher.TYPE_LIST)
				holder.icon.setImageResource(R.drawable.action_icon_list);
			else if (actionitem.type == ActionDispatcher.TYPE_LIST_INFO)
				holder.icon.setImageResource(R.drawable.action_icon_other);
			else
				holder.icon.setImageDrawable(null);
			holder.title.setText(actionitem.title);
			// The listener sits on the title text only, so taps elsewhere in the row do not
			// select.
			holder.title.setOnClickListener(new ItemTextClickListener(
					this,actionitem));
		}
		return row;
	}

	final CListGridView gridView;

	private ArrayList items;

	private LayoutInflater inflater;
}
