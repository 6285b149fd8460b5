/*
 * Adapter that shows the grid view's list items as square image tiles, each side set to the grid's
 * item size, loading the images through the activity's image loader. Tapping a tile dispatches one
 * of the item's actions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.MyGridImageView;
import cn.zhui.client2639403.view.CListGridView;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter {

	GridAdapter(CListGridView listgridview, BaseActivity activity) {
		super();
		gridView = listgridview;
		// The list is fetched once here; the count and the items are read from it on every later
		// call.
		items = CListGridView.getListItems(listgridview);
		this.activity = activity;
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
		ListItem listitem = (ListItem) items.get(i);
		MyGridImageView mygridimageview;
		// A new tile is built only when no view is offered for reuse, and a null item returns null
		// only in that case.
		if (view == null) {
			if (listitem == null)
				return null;
			mygridimageview = new MyGridImageView(activity, true);
			mygridimageview
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridView.getItemSize(gridView),
							CListGridView.getItemSize(gridView)));
			mygridimageview.setAdjustViewBounds(false);
		} else {
			mygridimageview = (MyGridImageView) view;
		}
		// The URL is built with the item size as both width and height, and the same size is
		// passed for display; e.g. an item size of 120 gives a 120 by 120 request.
		activity.imageLoader.display(
				activity,
				ApiClient.buildImageUrl(activity, listitem.imageUrl,
						CListGridView.getItemSize(gridView),
						CListGridView.getItemSize(gridView)),
				mygridimageview, activity.defaultImage,
				CListGridView.getItemSize(gridView),
				CListGridView.getItemSize(gridView), null, 0);
		mygridimageview.setClickable(true);
		// A fresh listener is set on each bind, so a recycled tile dispatches for the item it now
		// shows.
		mygridimageview.setOnClickListener(new GridItemClickListener2(
				this, listitem));
		return mygridimageview;
	}

	ArrayList items;

	BaseActivity activity;

	private CListGridView gridView;
}
