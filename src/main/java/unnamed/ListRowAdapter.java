/*
 * Binds ListItem rows to the item_list layout and reuses recycled views. It loads a row's picture
 * only when the row has an address, and it dispatches the row's default action on tap. The public
 * constructor does not use its view or style arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListView;

/**
 * The rows of a content list, or of a person page's banner: picture, title and text; a tap runs the
 * row's action.
 */
public class ListRowAdapter extends BaseAdapter {
	final BaseActivity activity;
	/**
	 * Each element must be a ListItem, since getView casts it.
	 */
	public ArrayList items;

	public ListRowAdapter(CListView view, BaseActivity activity, int style, ArrayList items) {
		this(activity, items);
	}

	ListRowAdapter(BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled view keeps its previous row's content, so every field below is set again on
		// each bind.
		if (view == null) {
			view = LayoutInflater.from(this.activity).inflate(R.layout.item_list, null);
		}
		final ListItem item = (ListItem) this.items.get(position);
		((TextView) view.findViewById(R.id.itemTitle)).setText(item.title);
		((TextView) view.findViewById(R.id.itemComment)).setText(item.subtitle);
		ImageView icon = (ImageView) view.findViewById(R.id.itemIcon);
		// Visibility is set both ways on every bind, because a recycled view may have hidden the
		// icon for an earlier row.
		icon.setVisibility(item.imageUrl.length() > 0 ? View.VISIBLE : View.GONE);
		if (item.imageUrl.length() > 0) {
			this.activity.imageLoader.display(this.activity, item.imageUrl, icon, null, 0, 0, null, 0);
		}
		// A fresh listener that captures this row's item replaces the listener left from the
		// view's previous row.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A row with no actions does nothing on tap. defaultAction prefers an action
				// marked default, else it takes the first.
				if (item.defaultAction() != null) {
					ActionDispatcher.dispatch(ListRowAdapter.this.activity, item.defaultAction(), null);
				}
			}
		});
		return view;
	}
}
