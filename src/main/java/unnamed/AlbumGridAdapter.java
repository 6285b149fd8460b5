/*
 * Feeds a grid of album thumbnails from the album view's imageIds list, one cell per id. The count
 * and the items are read fresh from that list on every call. Cell 0 is always drawn as a camera
 * button whose tap goes to CameraCaptureListener2. Every other cell loads its image by id and
 * shows or hides a selected mark from the matching selectedFlags entry. Tapping such a thumbnail
 * hands it to AlbumItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopAlbumView;

/***********************************************************************************
 * 
 * 图像网格适配器
 *
 ***********************************************************************************/
public final class AlbumGridAdapter extends BaseAdapter {

	final WeShopAlbumView albumView;
	
	public AlbumGridAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
	
	@Override
	public final Object getItem(int position) {
		return albumView.getAlbumData(albumView).imageIds.get(position);
	}

	@Override
	public final int getCount() {
		return albumView.getAlbumData(albumView).imageIds.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		AlbumViewHolder holder = null;
		int id = albumView.getAlbumData(albumView).imageIds.get(position);
		// A recycled view without a holder tag is inflated afresh; otherwise its holder is reused.
		// Because of that reuse, the image and click listener are set again on every bind below.
		if(view == null || view.getTag() == null) {
			holder = new AlbumViewHolder(this);
			view = LayoutInflater.from(this.albumView.getActivity(albumView)).inflate(R.layout.evaluation_image_grid_item, null);
			
			holder.thumbnail = (ImageView)view.findViewById(R.id.image);
			// Thumbnails are a quarter of the screen width on each side, e.g. 1080 px gives 270 by
			// 270.
			holder.thumbnail.getLayoutParams().width = albumView.getActivity(this.albumView).screenWidth / 4;
			holder.thumbnail.getLayoutParams().height = albumView.getActivity(this.albumView).screenWidth / 4;
			
			holder.selectedMark = (ImageView)view.findViewById(R.id.selected_mark);
			view.setTag(holder);
		}
		else
		{
			holder = ((AlbumViewHolder)view.getTag());
			view = convertView;
		}
				
		//设置所有ImageView背景
		if (position != 0)
		{
			holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			this.albumView.getActivity(this.albumView).imageLoader.display(this.albumView.getActivity(this.albumView), ""+id, holder.thumbnail, null, 0, 0, null, 5);
			holder.thumbnail.setOnClickListener(new AlbumItemClickListener(this, holder, position, id));
			
			//根据选中状态显示或隐藏选中标记
			if (id != 0)
			{
				boolean isItemSelected = albumView.getAlbumData(this.albumView).selectedFlags.get(position);
				if(isItemSelected) {					
					holder.selectedMark.setVisibility(View.VISIBLE);
				} else {
					holder.selectedMark.setVisibility(View.GONE);
				}			
			}
		}
		else
		{
			holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.thumbnail.setImageResource(R.drawable.camera_add);
			holder.thumbnail.setOnClickListener(new CameraCaptureListener2(this));
		}
		
		return view;

	}

}
