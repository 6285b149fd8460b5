/*
 * Feeds the strip of chosen images from the album view's selected list. It shows one fewer cell
 * than the list holds, so the final entry is never drawn. Cells of type 1 load their image by
 * imageId. Each cell's tap goes to SelectedImageClickListener with its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopAlbumView;

/*********************************************************************
 * 
 * 选定图像项目的GridView适配器
 *
 *********************************************************************/
public final class SelectedImageAdapter extends BaseAdapter {

	final WeShopAlbumView albumView;
	
	public SelectedImageAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
	
	@Override
	public final Object getItem(int position) {
		return this.albumView.getSelectedItems(this.albumView).get(position);
	}

	@Override
	public final int getCount() {
		// Example: a list of 4 entries gives 3 cells, at positions 0 to 2.
		return this.albumView.getSelectedItems(this.albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ImageView thumbnail = null;
		EvaluationItem item = this.albumView.getSelectedItems(this.albumView).get(position);			
		
		// A null entry returns the recycled view unchanged, which is null if none was supplied.
		if (item == null) return v;
		
		if(v == null || v.getTag() == null) {
			v = LayoutInflater.from(this.albumView.getActivity(this.albumView)).inflate(R.layout.selected_image_grid_item, null);
			
			thumbnail = (ImageView)v.findViewById(R.id.selected_image);
			
			v.setTag(thumbnail);
		}
		else
		{
			thumbnail = ((ImageView)v.getTag());
			v = convertView;
		}
		
		// Entries of other types keep whatever image the recycled view last showed.
		if (item.type == 1)
		{
			this.albumView.getActivity(this.albumView).imageLoader.display(this.albumView.getActivity(this.albumView), ""+item.imageId, thumbnail, null, 0, 0, null, 5);
		}
	
		v.setOnClickListener(new SelectedImageClickListener(this, position));
		
		return v;
	}

}
