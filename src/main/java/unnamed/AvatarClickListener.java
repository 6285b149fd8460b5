/*
 * When an avatar is tapped, opens the home page of that message's sender by dispatching a
 * home-page action that carries the sender's user id.
 */
package unnamed;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
  private ChatMessage message;
  private MessageHistoryAdapter adapter;

  AvatarClickListener(MessageHistoryAdapter historyAdapter, ChatMessage chatMessage) {
    adapter = historyAdapter;
    message = chatMessage;
  }

  public final void onClick(View v) {
    ActionItem actionItem = new ActionItem();
    actionItem.type = ActionDispatcher.TYPE_HOME_PAGE;
    // For example, userId 42 gives "&hpUid=42".
    actionItem.actionParam = ("&hpUid=" + message.userId);
    ActionDispatcher.dispatch(adapter.activity, actionItem, null);
  }
}
