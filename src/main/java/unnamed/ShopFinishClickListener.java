package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopFinishView;

/**
 * Loads the order list with filter 0, action type 232, when the finish screen is tapped.
 */
public final class ShopFinishClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public ShopFinishClickListener(WeShopFinishView paramWeShopFinishView)
  {
    view = paramWeShopFinishView;
  }

  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = ActionDispatcher.TYPE_MY_ORDERS;
    localActionItem.actionParam = "FilterType=0";
    // Mode 1 opens the result screen for a result.
    new MyOrderTask(WeShopFinishView.getActivity(view), localActionItem, 1, null, null, null).execute(new Void[0]);
  }
}
