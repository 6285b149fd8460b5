/*
 * Shows a failed send's status message through the message list view's error display;
 * MessageSendTask posts it to the UI handler when the server reports failure.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

final class MessageSendFailedRunnable
  implements Runnable
{
  private MessageSendTask parent;
  private MessageResult result;

  MessageSendFailedRunnable(MessageSendTask sendTask, MessageResult result)
  {
    this.parent = sendTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.parent.holder.listView, WeShopMessageHistroyListView.getActivity(this.parent.holder.listView), this.result.status.message);
  }
}
