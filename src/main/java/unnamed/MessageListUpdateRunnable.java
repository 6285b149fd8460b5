/*
 * Merges the page held in the history view's result into its message list and refreshes the list.
 * Items are inserted one by one at the front, so the page's order is reversed and each later page
 * lands above the earlier ones. A time within 20 minutes of the one before it is blanked. When
 * more pages remain, a placeholder row goes on top. The paging state is then copied from the
 * result.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageListUpdateRunnable implements Runnable
{
  private WeShopMessageHistroyListView view;

  public MessageListUpdateRunnable(WeShopMessageHistroyListView historyView)
  {
    view = historyView;
  }

  public final void run()
  {
    // drop the "load more" placeholder at the top
    if ((WeShopMessageHistroyListView.getMessages(view).size() > 0) && (((ChatMessage)WeShopMessageHistroyListView.getMessages(view).get(0)).userId == 0L))
      WeShopMessageHistroyListView.getMessages(view).remove(0);
    if (WeShopMessageHistroyListView.getHistoryResult(view).items.size() > 0)
    {
      // On the first page lastTime starts at the first item's own time, so that item's gap is 0
      // and its time is always blanked.
      if (WeShopMessageHistroyListView.getCurrentPage(view) == 1)
      {
        WeShopMessageHistroyListView.setLastTime(view, WeShopMessageHistroyListView.getHistoryResult(view).items.get(0).time);
        WeShopMessageHistroyListView.setLatestTime(view, WeShopMessageHistroyListView.getHistoryResult(view).items.get(0).time);
      }
      int i = 0;
      while (i < WeShopMessageHistroyListView.getHistoryResult(view).items.size())
      {
        ChatMessage chatMessage = WeShopMessageHistroyListView.getHistoryResult(view).items.get(i);
        try
        {
          // Minutes from lastTime back to this item. For example, lastTime 10:30 and item 10:05
          // gives 25, so the time is kept; 10:12 gives 18, so it is blanked. lastTime always moves
          // to the unblanked time.
          long l = (WeShopMessageHistroyListView.getDateFormat(view).parse(WeShopMessageHistroyListView.getLastTime(view)).getTime() - WeShopMessageHistroyListView.getDateFormat(view).parse(chatMessage.time).getTime()) / 1000L / 60L;
          WeShopMessageHistroyListView.setLastTime(view, chatMessage.time);
          // hide the time when it is less than 20 minutes from the previous one
          if (l < 20L)
            chatMessage.time = "";
        }
        catch (ParseException e)
        {
          e.printStackTrace();
        }
        WeShopMessageHistroyListView.getMessages(view).add(0, WeShopMessageHistroyListView.getHistoryResult(view).items.get(i));
        i++;
      }
      // While the result's pageCount is above the current page, a blank ChatMessage is put on top
      // as the placeholder row.
      if (WeShopMessageHistroyListView.getHistoryResult(view).paging.pageCount > WeShopMessageHistroyListView.getCurrentPage(view))
      {
        ChatMessage moreItem = new ChatMessage();
        WeShopMessageHistroyListView.getMessages(view).add(0, moreItem);
      }
      // Later pages reuse the current adapter and select row items.size(), for example row 10
      // after a 10-item page. The first page gets a new adapter scrolled to its last row.
      if (WeShopMessageHistroyListView.getCurrentPage(view) > 1)
      {
        view.messageAdapter = ((MessageHistoryAdapter)WeShopMessageHistroyListView.getListView(view).getAdapter());
        view.messageAdapter.messages = WeShopMessageHistroyListView.getMessages(view);
        view.messageAdapter.notifyDataSetChanged();
        WeShopMessageHistroyListView.getListView(view).setSelection(WeShopMessageHistroyListView.getHistoryResult(view).items.size());
      }
      else
      {
        view.messageAdapter = new MessageHistoryAdapter(view, WeShopMessageHistroyListView.getActivity(view), WeShopMessageHistroyListView.getMessages(view));
        WeShopMessageHistroyListView.getListView(view).setAdapter(view.messageAdapter);
        WeShopMessageHistroyListView.getListView(view).setSelection(view.messageAdapter.getCount());
      }
    }
    // Runs even for an empty page, so loading always ends and the paging state follows the result.
    WeShopMessageHistroyListView.setLoading(view, false);
    WeShopMessageHistroyListView.setPageCount(view, WeShopMessageHistroyListView.getHistoryResult(view).paging.pageCount);
    WeShopMessageHistroyListView.setCurrentPage(view, WeShopMessageHistroyListView.getHistoryResult(view).paging.currentPage);
  }
}
