/*
 * Removes a tapped image from the selected list. For album images of type 1, it also clears every
 * matching selectedFlags entry in the album grid. It then refreshes both adapters, the selected
 * count and the count text.
 */
package unnamed;

import android.view.View;

final class SelectedImageClickListener implements View.OnClickListener {
	
	private SelectedImageAdapter adapter;
	private int position;
	
	SelectedImageClickListener(SelectedImageAdapter adapter, int position) {
		this.adapter = adapter;;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.albumView.getSelectedItems(this.adapter.albumView).get(position).type == 1)
		{
			//取消原始缩略图列表中对应图像的选中状态
			for (int k = 0; k < this.adapter.albumView.getAlbumData(this.adapter.albumView).imageIds.size(); k++)
			{
				// Ids are compared as strings because the selected entry stores imageId as text.
				// Every match is cleared, not just the first.
				if ((""+this.adapter.albumView.getAlbumData(this.adapter.albumView).imageIds.get(k)).equals(this.adapter.albumView.getSelectedItems(this.adapter.albumView).get(position).imageId))
				{
					this.adapter.albumView.getAlbumData(this.adapter.albumView).selectedFlags.set(k, false);
				}
			}
			
			this.adapter.albumView.getAlbumAdapter(this.adapter.albumView).notifyDataSetChanged();
		}
		//通过position删除对应的条目
		this.adapter.albumView.getSelectedItems(this.adapter.albumView).remove(position);		
		
		// getCount is read after the removal, so e.g. 5 entries become 4 and the count shows 3/9.
		this.adapter.albumView.setSelectedCount(this.adapter.albumView, this.adapter.getCount());
		
		this.adapter.albumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/" + 9);
		this.adapter.albumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();

	}

}
