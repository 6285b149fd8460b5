/*
 * Appends a sent message's returned entry to the message history list on the UI thread. It
 * compares the entry's time with the list's latest time, records the new latest time, and blanks
 * the entry's time when under 20 minutes have passed. It then either creates the adapter on first
 * use, or refreshes it and scrolls to the last row, and finally empties the input bar.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendRunnable
  implements Runnable
{
  private MessageSendTask parent;
  private MessageResult result;

  MessageAppendRunnable(MessageSendTask sendTask, MessageResult result)
  {
    this.parent = sendTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // Stays 0 when no latest time exists, so the first message's gap is large and its time is
    // kept.
    long lastTime = 0L;
    try
    {
      if ((WeShopMessageHistroyListView.getLatestTime(this.parent.holder.listView) != null) && (!WeShopMessageHistroyListView.getLatestTime(this.parent.holder.listView).equals("")))
        lastTime = WeShopMessageHistroyListView.getDateFormat(this.parent.holder.listView).parse(WeShopMessageHistroyListView.getLatestTime(this.parent.holder.listView)).getTime();
      // Whole minutes between the new and previous message; for example, 15 minutes apart gives
      // 15, so the time is blanked.
      long minutes = (WeShopMessageHistroyListView.getDateFormat(this.parent.holder.listView).parse(this.result.entry.time).getTime() - lastTime) / 1000L / 60L;
      // The latest time is stored before blanking, so the next comparison uses this message's real
      // time.
      WeShopMessageHistroyListView.setLatestTime(this.parent.holder.listView, this.result.entry.time);
      // no timestamp shown within 20 minutes of the previous message
      if (minutes < 20L)
        this.result.entry.time = "";
    }
    catch (ParseException e)
    {
      // On a parse failure, the entry keeps its time, the latest time is not updated, and the
      // entry is still appended.
      e.printStackTrace();
    }
    WeShopMessageHistroyListView.getMessages(this.parent.holder.listView).add(this.result.entry);
    if (this.parent.holder.listView.messageAdapter == null)
    {
      this.parent.holder.listView.messageAdapter = new MessageHistoryAdapter(this.parent.holder.listView, WeShopMessageHistroyListView.getActivity(this.parent.holder.listView), WeShopMessageHistroyListView.getMessages(this.parent.holder.listView));
      WeShopMessageHistroyListView.getListView(this.parent.holder.listView).setAdapter(this.parent.holder.listView.messageAdapter);
    }
    else
    {
      this.parent.holder.listView.messageAdapter.notifyDataSetChanged();
      // Selecting size minus one scrolls to the newest message; the first-use branch does not
      // scroll.
      WeShopMessageHistroyListView.getListView(this.parent.holder.listView).setSelection(-1 + WeShopMessageHistroyListView.getMessages(this.parent.holder.listView).size());
    }
    WeShopMessageHistroyListView.getInputBar(this.parent.holder.listView).setMessage("");
  }
}
