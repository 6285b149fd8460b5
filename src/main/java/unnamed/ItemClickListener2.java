/*
 * Item click listener for the gallery. It looks up the clicked item in the view's list and
 * dispatches one action for it, with the host activity as context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2639403.view.CListGalleryView;

import java.util.ArrayList;

// 点击项目时执行其动作
//
public final class ItemClickListener2 implements AdapterView.OnItemClickListener
{
	private CListGalleryView view;

	public ItemClickListener2( CListGalleryView bview ){
		view = bview;
	}

	public final void onItemClick( AdapterView parent, View v, int position, long id ) {
		// A position past the end of the list, or an item with a null or empty action list, does
		// nothing.
		if( CListGalleryView.getListItems( view ).size() > 0 && CListGalleryView.getListItems( view ).size() > position ) {
			ListItem listitem = CListGalleryView.getListItems( view ).get(position);
			ArrayList oitem = listitem.actions;
			if(( oitem != null ) && ( oitem.size() > 0 )) {
				// Starts with the first action. With actions [A, B(default), C(default)], B is
				// chosen, because the loop stops at the first default.
				ActionItem actionitem = ((ActionItem)oitem.get(0));
				// 优先使用标记为默认的动作
				for(int j=0;j<oitem.size();j++)
				{
				     if(((ActionItem)oitem.get(j)).isDefault == true) {
						actionitem = ((ActionItem)oitem.get(j));
						break;
				     }
				}
				if( actionitem != null ) {
					ActionDispatcher.dispatch( CListGalleryView.getHostActivity( view ), actionitem, null );
				}
				return;
			}
		}
	}
}
