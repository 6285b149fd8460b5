/*
 * Adapter over a list of action items for the grid image-text view, with one list_item_row per
 * item. Each row shows the action title, an icon chosen by action type, and a title color that
 * marks the view's selected index. A click on the title runs ItemClickAction for that item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListGridImgTxtView;

import java.util.ArrayList;

//	ListGridImgTxt 图文网格项适配器，点击项执行对应动作
//
public final class ListItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final CListGridImgTxtView view;
	private ArrayList items;

	public ListItemAdapter( CListGridImgTxtView listgridimgtxtview, ArrayList arraylist ) {
		view = listgridimgtxtview;

		items = arraylist;
		inflater = (LayoutInflater)CListGridImgTxtView.getHostActivity(view).getSystemService( "layout_inflater" );
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem( int i ) {
		return items.get(i);
	}

	public final long getItemId( int i ) {
		return (long)i;
	}

	// 显示标签，设置点击事件
	//
	public final View getView( final int position, View convertView, ViewGroup parent ) {
		ItemViewHolder4 itemTag = null;

		View row = null;
		ActionItem actionItem = ((ActionItem)items.get(position));
		// A null entry skips all binding, and the recycled row is returned as it is.
		if ( actionItem == null ) {
			row = convertView;
		} else {

			// Any recycled row that has a tag is reused, keeping its inflated title and icon.
			if ( convertView != null && convertView.getTag() != null ) {
				itemTag = ((ItemViewHolder4) convertView.getTag());
				row = convertView;
			 }

			// 如果没有可复用的视图，创建一个新的view
			if ( itemTag == null ) {
				itemTag = new ItemViewHolder4( this );
				row = inflater.inflate( R.layout.list_item_row, null );
				itemTag.title = ((TextView)row.findViewById( R.id.listItemTitle ));
				itemTag.icon = ((ImageView)row.findViewById( R.id.listItemIcon ));
				row.setTag( itemTag );
			}

			// set color item click
			if ( CListGridImgTxtView.getSelectedIndex(view) == position )
				itemTag.title.setTextColor( view.getResources().getColor( R.color.list_title_selected ));
			else
			// set color item
				itemTag.title.setTextColor( view.getResources().getColor( R.color.list_title_normal ));

			// set icon item
			if ( actionItem.type == ActionDispatcher.TYPE_LIST )
				itemTag.icon.setImageResource( R.drawable.action_icon_list );
			else
			if ( actionItem.type == ActionDispatcher.TYPE_LIST_INFO )
				itemTag.icon.setImageResource( R.drawable.action_icon_other );
			else
				itemTag.icon.setImageDrawable( null );

			itemTag.title.setText( actionItem.title );

			// A new ItemClickAction is attached on each bind and replaces the one left by the
			// row's previous item.
			itemTag.title.setOnClickListener( new ItemClickAction( this, actionItem) );
		}
		return row;
	}
}
