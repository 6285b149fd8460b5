package unnamed;

import android.view.View;

/**
 * Opens the profile of the message's sender when the avatar is tapped.
 */
final class AvatarClickListener implements View.OnClickListener {
  private ChatMessage message;
  private MessageHistoryAdapter adapter;

  AvatarClickListener(MessageHistoryAdapter paramMessageHistoryAdapter, ChatMessage paramChatMessage) {
    adapter = paramMessageHistoryAdapter;
    message = paramChatMessage;
  }

  public final void onClick(View paramView) {
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = ActionDispatcher.TYPE_HOME_PAGE;
    // Action type 200009 with the user id as hpUid.
    localActionItem.actionParam = ("&hpUid=" + message.userId);
    ActionDispatcher.dispatch(adapter.activity, localActionItem, null);
  }
}
