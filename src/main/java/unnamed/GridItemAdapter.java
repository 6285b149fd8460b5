/*
 * Renders each GridItem of the inherited list into a recycled item_list row: its value as the
 * title, its picture as the icon when it has a URL, and a tap that dispatches its first action.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListView;

/**
 * The cells of a content list shown as rows: picture and value; a tap runs the cell's first action.
 */
public final class GridItemAdapter extends ListRowAdapter {
	public GridItemAdapter(CListView view, BaseActivity activity, int style, ArrayList items) {
		// The superclass keeps the activity and the list that getView reads as this.activity and
		// this.items.
		super(activity, items);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(this.activity).inflate(R.layout.item_list, null);
		}
		final GridItem item = (GridItem) this.items.get(position);
		((TextView) view.findViewById(R.id.itemTitle)).setText(item.value);
		ImageView icon = (ImageView) view.findViewById(R.id.itemIcon);
		// An empty imageUrl hides the icon, which also resets the visibility a recycled row had; a
		// non-empty URL shows the icon and loads the picture.
		icon.setVisibility(item.imageUrl.length() > 0 ? View.VISIBLE : View.GONE);
		if (item.imageUrl.length() > 0) {
			this.activity.imageLoader.display(this.activity, item.imageUrl, icon, null, 0, 0, null, 0);
		}
		// Each bind replaces the recycled row's listener; a cell with no actions does nothing on
		// tap.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!item.actions.isEmpty()) {
					ActionDispatcher.dispatch(GridItemAdapter.this.activity, item.actions.get(0), null);
				}
			}
		});
		return view;
	}
}
