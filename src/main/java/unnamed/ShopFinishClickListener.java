/*
 * On tap, runs MyOrderTask with an order-list action whose parameter is "FilterType=0", passing 1
 * and nulls for the remaining arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopFinishView;

public final class ShopFinishClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public ShopFinishClickListener(WeShopFinishView finishView)
  {
    view = finishView;
  }

  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.type = ActionDispatcher.TYPE_MY_ORDERS;
    actionItem.actionParam = "FilterType=0";
    new MyOrderTask(WeShopFinishView.getActivity(view), actionItem, 1, null, null, null).execute();
  }
}
