/*
 * Toggles one album thumbnail in or out of the view's selected list. It keeps the mark's
 * visibility, the selectedFlags entry and the list in step, then refreshes the selected grid and
 * the count text.
 */
package unnamed;

import android.view.View;

final class AlbumItemClickListener implements View.OnClickListener {
	private AlbumViewHolder holder;
	private AlbumGridAdapter adapter;
	private int position;
	private int id;
	
	AlbumItemClickListener(AlbumGridAdapter adapter, AlbumViewHolder holder, int position, int id) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.id = id;

	}

	@Override
	public final void onClick(View v) {
		int selected = 0;
		// The mark's visibility, not selectedFlags, decides whether this tap selects or deselects.
		if(holder.selectedMark.getVisibility() == View.GONE || holder.selectedMark.getVisibility() == View.INVISIBLE) {
			// The list holds one more entry than the visible count, so at 10 entries, which
			// already shows 9/9, the limit hint plays instead.
			if (this.adapter.albumView.getSelectedItems(this.adapter.albumView).size() >= 10)
				this.adapter.albumView.getLimitHintView(this.adapter.albumView).startAnimation(this.adapter.albumView.getLimitAnimation(this.adapter.albumView));
			else
			{
				holder.selectedMark.setVisibility(View.VISIBLE);
				holder.selectedMark.startAnimation(this.adapter.albumView.getSelectAnimation(this.adapter.albumView));
				adapter.albumView.getAlbumData(this.adapter.albumView).selectedFlags.set(position, true);
				
				//创建临时的评论对象
				EvaluationItem item = new EvaluationItem();
				item.imageId = ""+id;
				item.type = 1;
				item.status = 0;
				
				// New picks go to the front of the list; type 1 is the kind SelectedImageAdapter
				// loads by imageId.
				this.adapter.albumView.getSelectedItems(this.adapter.albumView).add(0, item);
				this.adapter.albumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
			}
		}
		else
		{
			holder.selectedMark.setVisibility(View.GONE);
			adapter.albumView.getAlbumData(this.adapter.albumView).selectedFlags.set(position, false);
			
			// Removes only the first entry whose imageId matches, scanning all entries but the
			// last.
			for (int i = 0; i < this.adapter.albumView.getSelectedItems(this.adapter.albumView).size()-1; i++)
			{
				if (this.adapter.albumView.getSelectedItems(this.adapter.albumView).get(i).imageId.equals(""+id))
				{
					this.adapter.albumView.getSelectedItems(this.adapter.albumView).remove(i);
					break;
				}
			}
			this.adapter.albumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
		}
		// The shown count leaves out one list entry, e.g. a list of 4 displays 3/9.
		this.adapter.albumView.getCountText(this.adapter.albumView).setText((this.adapter.albumView.getSelectedItems(this.adapter.albumView).size() - 1) + "/" + 9);
		selected = this.adapter.albumView.getSelectedItems(this.adapter.albumView).size() - 1;
		this.adapter.albumView.setSelectedCount(this.adapter.albumView, selected);
	}
}
