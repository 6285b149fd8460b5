/*
 * Dispatches the second action of the loaded order detail after clearing its isDefault flag. The
 * detail must be loaded and hold at least two actions, or get(1) fails.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

public final class OrderDetailRefundClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  public OrderDetailRefundClickListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    // The change is made on the stored detail's action, so later reads of that action also see
    // isDefault as false.
    WeShopOrderDetailPage.getDetail(this.page).actions.get(1).isDefault = false;
    ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getDetail(this.page).actions.get(1), null);
  }
}
