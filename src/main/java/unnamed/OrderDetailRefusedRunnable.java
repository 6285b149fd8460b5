/*
 * Shows the stored detail's status message as an error on the order detail page;
 * OrderDetailLoadTask posts it when that status reports failure.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

final class OrderDetailRefusedRunnable
  implements Runnable
{
  private OrderDetailLoadTask task;

  OrderDetailRefusedRunnable(OrderDetailLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopOrderDetailPage.showError(this.task.page, WeShopOrderDetailPage.getActivity(this.task.page), WeShopOrderDetailPage.getDetail(this.task.page).status.message);
  }
}
