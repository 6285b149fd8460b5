/*
 * Loads the next message page in the background when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopMessageLastListView;

public final class LastListScrollListener implements ScrollListener
{
	private WeShopMessageLastListView view;

	public LastListScrollListener(WeShopMessageLastListView view)
	{
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
		// Fires only if the rows overflow the screen, the last row is showing, pages remain and no
		// load is running. For example, first row 15 with 5 visible of 20, on page 1 of 3, loads
		// page 2.
		if (visibleItemCount < totalItemCount
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& WeShopMessageLastListView.getPage(this.view) < WeShopMessageLastListView.getPageCount(this.view)
				&& !WeShopMessageLastListView.isLoading(this.view))
		{
			// 滑动到最下方，且没有到最末页
			// 加载下一页

			WeShopMessageLastListView.nextPage(this.view);

			WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.VISIBLE);

			new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
		}
	}
}
