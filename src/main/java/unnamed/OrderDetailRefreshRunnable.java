/*
 * Reloads the order detail by starting the page's load runnable on a new thread, but only when the
 * request code is 60235; any other code does nothing.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

final class OrderDetailRefreshRunnable
  implements Runnable
{
  private OrderDetailResultListener listener;
  private int requestCode;

  OrderDetailRefreshRunnable(OrderDetailResultListener listener, int requestCode)
  {
    this.listener = listener;
    this.requestCode = requestCode;
  }

  @Override
  public final void run()
  {
    if (this.requestCode == 60235)
      new Thread(WeShopOrderDetailPage.getLoadRunnable(this.listener.page)).start();
  }
}
