/*
 * Watches the message list's scroll position and starts a background load on a new thread. It does
 * so only when the first row is visible, more pages remain and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

public final class MessageScrollListener
  implements AbsListView.OnScrollListener
{
  private WeShopMessageHistroyListView view;

  public MessageScrollListener(WeShopMessageHistroyListView listView)
  {
    this.view = listView;
  }

  @Override
  public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // load the next older page when scrolled to the top
    if ((WeShopMessageHistroyListView.getCurrentPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view)) && (!WeShopMessageHistroyListView.isLoading(this.view)) && (firstVisibleItem == 0))
    {
      // The page counter advances before the thread starts, so the load reads the new page. The
      // loading flag is checked here but not set.
      WeShopMessageHistroyListView.advancePage(this.view);
      new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.view)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView absListView, int scrollState)
  {
  }
}
