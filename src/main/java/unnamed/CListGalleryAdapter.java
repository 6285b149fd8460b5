/*
 * Supplies a CListGalleryView's items to a Gallery as ImageViews, one per GridItem, sized to the
 * gallery's image width and height. Each view's image comes through the activity's image loader
 * from a URL built for that size, and taps go to a listener bound to the item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.CListGalleryView;

import java.util.ArrayList;

/**
	* CListGalleryView Adapter
	*/
public final class CListGalleryAdapter extends BaseAdapter {
	CListGalleryAdapter(CListGalleryView listgalleryview, BaseActivity baseActivity) {
		gallery = listgalleryview;
		items = CListGalleryView.getItems(listgalleryview);
		activity = baseActivity;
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
		ImageView imageview;
		if (view == null) {
			GridItem griditem = (GridItem) items.get(i);
			// A null item with no view to recycle yields no view.
			if (griditem == null) {
				return null;
			}

			imageview = new ImageView(activity);
			imageview.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
			imageview.setAdjustViewBounds(false);
			// CENTER shows the image at its own size in the middle of the fixed frame.
			imageview.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageview = (ImageView) view;
		}

		// These steps run for new and recycled views alike, so a reused ImageView shows and acts
		// for its new position.
		GridItem gridItem = (GridItem) items.get(i);
		activity.imageLoader.display(activity, ApiClient.buildImageUrl(activity, gridItem.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), imageview, activity.defaultImage, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
		imageview.setClickable(true);
		imageview.setOnClickListener(new CListGalleryClickListener(this, gridItem));
		return imageview;
	}

	ArrayList items;
	final CListGalleryView gallery;
	private BaseActivity activity;
}
