/*
 * Selection listener for the gallery. Only position 0 leaves the host content layout touchable,
 * and reaching the last loaded item fetches the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2639403.view.CListGalleryView;

// 项目选定侦听器增加了页面滚动到底部发生时
//
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	private ListResult data;
	private CListGalleryView view;

	public ItemSelectedListener( CListGalleryView listgalleryview, ListResult listresult )
	{
		view = listgalleryview;
		data = listresult;
	}

	public final void onItemSelected( AdapterView parent, View itemView, int position, long id )
	{
		if( position == 0 )
			CListGalleryView.getHostActivity(view).contentLayout.setTouchable(true);
		else
			CListGalleryView.getHostActivity(view).contentLayout.setTouchable(false);

		// 如果选中了已加载的最后一项且还有下一页，加载下一页
		int lastLoaded = data.listItems.size() * CListGalleryView.getCurrentPage( view ) - 1;
		// Every page is taken to hold as many items as the latest result. With 10 items per page
		// on page 2, position 19 loads more if page 2 is below the page count and no load is
		// running.
		if( lastLoaded == position && CListGalleryView.getCurrentPage( view ) < CListGalleryView.getPageCount( view ) && !CListGalleryView.isLoading(view) )
		{
			// 刷新页面数据下加载;
			CListGalleryView.setRefreshing( view, false );
			// Refreshing is cleared first so that ListRefreshTask appends the new page instead of
			// clearing the lists. The page is advanced before the load task reads it.
			CListGalleryView.nextPage(view);
			( new Thread(CListGalleryView.getLoadTask(view)) ).start();
		}
	}

	// adapterview 视图中，没有选定的项目集合，此方法的回调
	//
	public final void onNothingSelected( AdapterView adapterview )
	{
	}
}
