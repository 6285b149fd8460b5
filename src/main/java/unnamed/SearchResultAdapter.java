/*
 * Lists rows of two items each. getView inflates a new row layout on every call and binds its left
 * cell to the pair's first entry and its right cell to the second. bind hides a cell whose entry
 * is null, sets the title and price, loads the first image if there is one, and runs the item's
 * action on a tap. setData only swaps the list, so the view shows the new rows only once the
 * adapter is notified.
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
import cn.zhui.client2639403.view.WeShopShopHomeView;

/**
 * The items that a shop search found, two a row: picture, name and price; a tap opens the item.
 */
public final class SearchResultAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private ArrayList<ItemInfo[]> rows;

	/**
	 * The raw list is taken unchecked: any element that is not an ItemInfo array fails with a
	 * ClassCastException in getView.
	 */
	public SearchResultAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList rows) {
		this.activity = activity;
		this.rows = rows;
	}

	public void setData(ArrayList rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return this.rows.size();
	}

	@Override
	public Object getItem(int position) {
		return this.rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// The recycled row passed in is never reused, so each call costs a full inflate.
		row = LayoutInflater.from(this.activity).inflate(R.layout.search_result_row, null);
		ItemInfo[] pair = this.rows.get(position);
		bind(row.findViewById(R.id.leftContainer), row.findViewById(R.id.leftImage), row.findViewById(R.id.leftTitle),
				row.findViewById(R.id.leftPrice), pair[0]);
		bind(row.findViewById(R.id.rightContainer), row.findViewById(R.id.rightImage), row.findViewById(R.id.rightTitle),
				row.findViewById(R.id.rightPrice), pair[1]);
		return row;
	}

	private void bind(View cell, View image, View title, View price, final ItemInfo item) {
		// INVISIBLE rather than GONE keeps the empty cell's space in the row.
		cell.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
		if (item == null) {
			return;
		}
		((TextView) title).setText(item.title);
		((TextView) price).setText(item.price.getDisplayText());
		if (!item.images.isEmpty()) {
			this.activity.imageLoader.display(this.activity, item.images.get(0), (ImageView) image, this.activity.defaultImage,
					0, 0, null, 0);
		}
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No handler is passed, unlike actions run with a result handler.
				ActionDispatcher.dispatch(SearchResultAdapter.this.activity, item.action, null);
			}
		});
	}
}
