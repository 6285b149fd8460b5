/*
 * Runs through the UI handler when a history request comes back without success. It shows the
 * status message of the history result stored on the view.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

final class LoadHistoryDoneRunnable implements Runnable {
  private LoadHistoryRunnable owner;

  LoadHistoryDoneRunnable(LoadHistoryRunnable loadHistoryRunnable) {
    owner = loadHistoryRunnable;
  }

  public final void run() {
    WeShopMessageHistroyListView.showError(owner.view, WeShopMessageHistroyListView.getActivity(owner.view), WeShopMessageHistroyListView.getHistoryResult(owner.view).status.message);
  }
}
