/*
 * Loads the order detail for the activity's action parameters and stores it on the page. It then
 * posts a refusal error on a failed status or shows the detail, and any exception posts
 * OrderDetailErrorRunnable.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask
  implements Runnable
{
  final WeShopOrderDetailPage page;

  public OrderDetailLoadTask(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void run()
  {
    try
    {
      WeShopOrderDetailPage.setDetail(this.page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
      // A failed status is reported through the UI handler, but on success showOrderDetail is
      // called directly on the thread running this task.
      if (!WeShopOrderDetailPage.getDetail(this.page).status.success)
        WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailRefusedRunnable(this));
      else
        this.page.showOrderDetail();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailErrorRunnable(this, e));
    }
  }
}
