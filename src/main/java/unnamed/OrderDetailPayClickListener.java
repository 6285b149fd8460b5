/*
 * Click handler that dispatches its stored action item with the order detail page's activity
 * through ActionDispatcher, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopOrderDetailPage;

public final class OrderDetailPayClickListener
  implements View.OnClickListener
{
  private ActionItem item;
  private WeShopOrderDetailPage page;

  public OrderDetailPayClickListener(WeShopOrderDetailPage page, ActionItem item)
  {
    this.page = page;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
  }
}
