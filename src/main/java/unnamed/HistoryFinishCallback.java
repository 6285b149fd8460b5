/*
 * When the finish callback fires, sets the history activity's result code to 60235, which the
 * activity returns to its caller when it finishes.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

public final class HistoryFinishCallback implements OnFinishListener
{
  private WeShopMessageHistroyListView view;

  public HistoryFinishCallback(WeShopMessageHistroyListView historyView)
  {
    view = historyView;
  }

  @Override
  public final void onFinish()
  {
    WeShopMessageHistroyListView.getActivity(view).setResult(60235);
  }
}
