/*
 * Marks the history view as loading, then fetches one page of up to 10 chat messages for the
 * view's current page, using the action item's parameter. The result is stored on the view. A
 * successful result goes to onHistoryLoaded. A failed status or a thrown exception is posted to
 * the view's UI handler to be shown.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

public final class LoadHistoryRunnable implements Runnable {

  final WeShopMessageHistroyListView view;

  public LoadHistoryRunnable(WeShopMessageHistroyListView historyView) {
    view = historyView;
  }

  public final void run() {
    WeShopMessageHistroyListView.setLoading(view, true);
    try {
      String str = WeShopMessageHistroyListView.getActionItem(view).actionParam;
      WeShopMessageHistroyListView.setHistoryResult(view, ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(view), str, 10, WeShopMessageHistroyListView.getCurrentPage(view)));
      if (!WeShopMessageHistroyListView.getHistoryResult(view).status.success) {
        WeShopMessageHistroyListView.getUiHandler(view).post(new LoadHistoryDoneRunnable(this));
        return;
      }

      WeShopMessageHistroyListView.onHistoryLoaded(view);

      return;
    } catch (Exception e) {
      // Loading is cleared here before the error is posted.
      WeShopMessageHistroyListView.setLoading(view, false);
      WeShopMessageHistroyListView.getUiHandler(view).post(new LoadHistoryErrorRunnable(this, e));
    }
  }
}
