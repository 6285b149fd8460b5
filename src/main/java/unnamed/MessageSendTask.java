/*
 * Sends the input bar's text as a message on the calling thread. It then posts the outcome to the
 * list's UI handler: MessageAppendRunnable on success, MessageSendFailedRunnable otherwise.
 */
package unnamed;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask
  implements Runnable
{
  final MessageSendListener holder;

  public MessageSendTask(MessageSendListener loader)
  {
    this.holder = loader;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.holder.listView);
      String params = WeShopMessageHistroyListView.getActionItem(this.holder.listView).actionParam;
      // The URL joins the base URL, the WsMsgAdd path with the configured extension, the action
      // item's parameters, the URL-encoded message and the common parameters.
      MessageResult result = new MessageResult(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + UrlConfig.extension + "?" + params + "&Msg=" + URLEncoder.encode(WeShopMessageHistroyListView.getInputBar(this.holder.listView).getMessageText()) + UrlConfig.getCommonParams(activity), 0, true, false));
      if (!result.status.success)
        WeShopMessageHistroyListView.getUiHandler(this.holder.listView).post(new MessageSendFailedRunnable(this, result));
      else
        WeShopMessageHistroyListView.getUiHandler(this.holder.listView).post(new MessageAppendRunnable(this, result));
    }
    catch (Exception e)
    {
      // Any exception, including one from the request, is only printed and nothing is posted, so
      // the user sees no message.
      e.printStackTrace();
    }
  }
}
