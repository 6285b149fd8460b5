/*
 * Shows an error on the logistic view reached through holder.task.parent.view, using the message
 * in holder.result.status.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopLogisticView;

final class LogisticRunnable
  implements Runnable
{
  private LogisticResultRunnable holder;

  LogisticRunnable(LogisticResultRunnable resultRunnable)
  {
    this.holder = resultRunnable;
  }

  @Override
  public final void run()
  {
    WeShopLogisticView.showError(this.holder.task.parent.view, WeShopLogisticView.getActivity(this.holder.task.parent.view), this.holder.result.status.message);
  }
}
