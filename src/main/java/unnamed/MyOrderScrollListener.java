/*
 * Loads the next order page on a new thread, with the footer shown, when the list is scrolled to
 * its last row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements ScrollListener
{
	private WeShopMyOrderView view;

	public MyOrderScrollListener(WeShopMyOrderView view)
	{
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
		// Repeated callbacks at the same bottom position pass only once, because the first visible
		// row is recorded before the page and loading checks run.
		if (visibleItemCount < totalItemCount
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& firstVisibleItem != WeShopMyOrderView.getLastFirstVisible(view))
		{
			WeShopMyOrderView.setLastFirstVisible(view, firstVisibleItem);

			// 滑动到最下方，且没有到最末页
			// 加载下一页

			if (WeShopMyOrderView.getPage(view) < WeShopMyOrderView.getPageCount(view)
					&& !WeShopMyOrderView.isLoading(view))
			{
				WeShopMyOrderView.nextPage(view);

				WeShopMyOrderView.getFooterView(view).setVisibility(View.VISIBLE);

				new Thread(WeShopMyOrderView.getLoadTask(view)).start();
			}
		}
	}
}
