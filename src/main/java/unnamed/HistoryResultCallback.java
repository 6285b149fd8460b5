/*
 * A step listener that sets the history activity's result code to 60235, the same code
 * HistoryFinishCallback sets, but only for step 4; it ignores other steps.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

public final class HistoryResultCallback
  implements OnStepListener
{
  private WeShopMessageHistroyListView view;

  public HistoryResultCallback(WeShopMessageHistroyListView historyView)
  {
    view = historyView;
  }

  @Override
  public final void onStep(int step)
  {
    if (step == 4)
      WeShopMessageHistroyListView.getActivity(view).setResult(60235);
  }
}
