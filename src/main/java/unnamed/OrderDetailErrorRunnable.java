/*
 * Shows the caught exception's message as an error on the order detail page; OrderDetailLoadTask
 * posts it to the page's UI handler when loading throws.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

final class OrderDetailErrorRunnable
  implements Runnable
{
  private Exception error;
  private OrderDetailLoadTask task;

  OrderDetailErrorRunnable(OrderDetailLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    WeShopOrderDetailPage.showError(this.task.page, WeShopOrderDetailPage.getActivity(this.task.page), this.error.getMessage());
  }
}
