/*
 * Builds one row per GridItem, showing its value and, when it has an image address, its icon. Type
 * 1 rows get a listener that loads the list of their value, and their remove button is hidden.
 * Other rows get a group click listener and a remove button, which is shown only when the group
 * has actions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListFullView;

/**
 * The rows of a full list: type entries (type 1) that load the list of their value, and groups
 * that run their actions and can be removed.
 */
public final class CListFullViewHolder extends BaseAdapter {
	final CListFullView fullView;
	final Context context;
	private final ArrayList<GridItem> groups;

	public CListFullViewHolder(CListFullView fullView, Context context, int option, ArrayList<GridItem> groups) {
		this.fullView = fullView;
		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getCount() {
		return this.groups.size();
	}

	@Override
	public Object getItem(int position) {
		return this.groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The passed-in view is never reused: each call inflates a new row, so no listener or icon
		// from another position carries over.
		view = LayoutInflater.from(this.context).inflate(R.layout.full_list_row, null);
		GridItem group = this.groups.get(position);
		((TextView) view.findViewById(R.id.itemTitle)).setText(group.value);
		ImageView icon = (ImageView) view.findViewById(R.id.itemIcon);
		// An empty imageUrl skips the load and leaves the icon untouched.
		if (group.imageUrl.length() > 0) {
			new ImageLoader(this.context).display(this.context, group.imageUrl, icon, null, 0, 0, null, 0);
		}
		View remove = view.findViewById(R.id.itemRemove);
		if (group.type == 1) {
			view.setOnClickListener(new CListFullTypeListener(this, group));
			remove.setVisibility(View.GONE);
		} else {
			view.setOnClickListener(new GroupClickListener(this, group));
			remove.setVisibility(group.actions.isEmpty() ? View.GONE : View.VISIBLE);
			remove.setOnClickListener(new ItemRemoveClickListener(this, group));
		}
		return view;
	}

	/** The footer's reload button loads the next page below the rows. */
	public static void bindFooter(CListFullViewHolder adapter, View footer) {
		footer.setOnClickListener(new CListFullReloadListener(adapter));
	}
}
