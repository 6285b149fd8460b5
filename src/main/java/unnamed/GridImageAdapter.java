/*
 * Adapter that shows the grid view's grid items as square, centred image tiles. Tapping one makes
 * it the filter of the grid's request and reloads from page 1 on a background thread. It reads
 * getGridItems, while GridAdapter reads getListItems from the same view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.MyGridImageView;
import cn.zhui.client2639403.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

	GridImageAdapter(CListGridView listgridview, BaseActivity activity) {
		super();
		gridView = listgridview;
		// Fetched once; the count and the items always come from this list.
		items = CListGridView.getGridItems(listgridview);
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
		GridItem griditem = (GridItem) items.get(i);
		MyGridImageView mygridimageview;
		if (view == null) {
			if (griditem == null)
				return null;
			mygridimageview = new MyGridImageView(activity, true);
			mygridimageview
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridView.getItemSize(gridView),
							CListGridView.getItemSize(gridView)));
			mygridimageview.setAdjustViewBounds(false);
			// CENTER places the image in the middle without scaling, and together with
			// adjustViewBounds off it keeps the tile at its fixed square size.
			mygridimageview.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			mygridimageview = (MyGridImageView) view;
		}
		griditem = (GridItem) items.get(i);
		// Unlike GridAdapter, the URL is built from the item size alone, and display gets the size
		// with 0 as its second size.
		activity.imageLoader.display(
				activity,
				ApiClient.buildImageUrl(activity, griditem.imageUrl,
						CListGridView.getItemSize(gridView)),
				mygridimageview, activity.defaultImage,
				CListGridView.getItemSize(gridView), 0, null, 0);
		mygridimageview.setClickable(true);
		// Rebound on every call, so a recycled tile filters by the item it now shows.
		mygridimageview.setOnClickListener(new GridImageClickListener(
				this, griditem));
		return mygridimageview;
	}

	ArrayList items;

	private BaseActivity activity;

	final CListGridView gridView;
}
