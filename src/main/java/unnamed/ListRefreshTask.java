/*
 * Runnable that merges the newest load result into the gallery view's lists and points the gallery
 * at an adapter. On a refresh both lists are emptied; otherwise any trailing load-more placeholder
 * is dropped. The header is applied when either list holds items; otherwise the empty state is
 * shown. New list items take priority over grid items: page 1 gets a new adapter, and later pages
 * give the existing adapter the merged list. It ends by passing the result to the host activity
 * and clearing the loading flag.
 */
package unnamed;

import cn.zhui.client2639403.view.CListGalleryView;

import java.util.ArrayList;

// 把加载的结果合并到列表并更新适配器
//
public final class ListRefreshTask  implements Runnable
{
	private CListGalleryView view;

	public ListRefreshTask( CListGalleryView bview ){
		view = bview;
	}

	public final void run(){

		ArrayList listrefs = CListGalleryView.getListItems(view);
		if( CListGalleryView.isRefreshing(view) )
		{
			CListGalleryView.getListItems(view).clear();
			CListGalleryView.getGridItems(view).clear();
		} else
		{
			//  删除最后一项为数据集项 (如果添加了加载项目)
			if( listrefs.size() > 0 && listrefs.get(listrefs.size() - 1) instanceof ListMoreItem)
			{
				listrefs.remove( listrefs.size() - 1 );

				// With a page count of 1, the adapter is updated right here, so the removed
				// placeholder leaves the gallery.
				if( CListGalleryView.getPageCount(view) == 1 ) {
					GalleryAdapter gadapter = ( GalleryAdapter )CListGalleryView.getGallery( view ).getAdapter();
					gadapter.items = CListGalleryView.getListItems(view);
					gadapter.notifyDataSetChanged();
				}
			}

			listrefs = CListGalleryView.getGridItems(view);
			if( listrefs.size() > 0 && listrefs.get(listrefs.size() - 1) instanceof GridMoreItem)
			{
				listrefs.remove( listrefs.size() - 1 );

				if( CListGalleryView.getPageCount(view) == 1 ) {
					CListGalleryAdapter	ladapter = ( CListGalleryAdapter )CListGalleryView.getGallery( view ).getAdapter();
					ladapter.items = CListGalleryView.getGridItems(view);
					ladapter.notifyDataSetChanged();
				}
			}
		}

		if(( CListGalleryView.getListItems(view).size() > 0 ) ||
			( CListGalleryView.getGridItems(view).size() > 0 )
		)
			CListGalleryView.applyHeader( view, CListGalleryView.getResult(view).header );
		else {
			view.showEmpty( CListGalleryView.getResult(view).header );
		}

		// Example: a result with 10 list items on page 1 sets a new GalleryAdapter; on page 3 the
		// same 10 are appended and the current adapter is notified.
		if( CListGalleryView.getResult(view).listItems.size() > 0 )
		{
			for( Object item : CListGalleryView.getResult(view).listItems ) CListGalleryView.getListItems(view).add(( ListItem )item );
			int j = CListGalleryView.getResult(view).paging.total;
			int i = CListGalleryView.getCurrentPage(view);
			if(i > 1)
			{
				try {
					// 更新适配器的视图数据数组
					GalleryAdapter gadapter = (GalleryAdapter) CListGalleryView.getGallery( view ).getAdapter();
					gadapter.items = CListGalleryView.getListItems(view);

					// 更新数据适配器集合,否则视图数据不会修改
					gadapter.notifyDataSetChanged();
				}
				catch( Exception e )
				{
				}
			} else
			{
				CListGalleryView.getGallery( view ).setAdapter(new GalleryAdapter( view, CListGalleryView.getHostActivity(view) ));
			}
		} else
		if( CListGalleryView.getResult(view).gridItems.size() > 0 )
		{
			for( Object item : CListGalleryView.getResult(view).gridItems ) CListGalleryView.getGridItems(view).add(( GridItem )item );
			int j = CListGalleryView.getResult(view).paging.total;
			int i = CListGalleryView.getCurrentPage(view);
			if(i > 1)
			{
				try {
					CListGalleryAdapter	ladapter = (CListGalleryAdapter) CListGalleryView.getGallery( view ).getAdapter();
					ladapter.items = CListGalleryView.getGridItems(view);

					// 更新数据适配器集合,否则视图数据不会修改
					ladapter.notifyDataSetChanged();
				}
				catch( Exception e )
				{
				}
			} else
			{
				CListGalleryView.getGallery( view ).setAdapter( new CListGalleryAdapter( view, CListGalleryView.getHostActivity(view) ) );
			}
		}

		CListGalleryView.getHostActivity(view).applyListResult(CListGalleryView.getResult(view));

		// Cleared last, so ItemSelectedListener can start another page only after this merge has
		// finished.
		CListGalleryView.setLoading(view, false);
	}
}
