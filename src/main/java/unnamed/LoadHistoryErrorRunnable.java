/*
 * Runs through the UI handler after the history request throws. It shows that exception's message
 * through the history view; getMessage may return null.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

final class LoadHistoryErrorRunnable implements Runnable {
  private Exception error;
  private LoadHistoryRunnable owner;

  LoadHistoryErrorRunnable(LoadHistoryRunnable loadHistoryRunnable, Exception exception) {
    owner = loadHistoryRunnable;
    error = exception;
  }

  public final void run() {
    WeShopMessageHistroyListView.showError(owner.view, WeShopMessageHistroyListView.getActivity(owner.view), error.getMessage());
  }
}
