package unnamed;

import java.io.Serializable;

/**
 * One conversation in the latest messages: the other user, the unread count and the last message.
 */
public final class MessageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public final long userId;
	public final String title;
	public final int unreadCount;
	public final String content;
	/** "yyyy-MM-dd HH:mm:ss". */
	public final String time;
	public final String avatarUrl;

	MessageItem(JsonNode node) {
		// UserID is read as an int and widened to long.
		this.userId = node.getInt("UserID");
		this.title = node.getString("Title");
		// Unread count for this conversation only; the menu badge uses a separate total.
		this.unreadCount = node.getInt("UnreadCount");
		this.content = node.getString("Content");
		this.time = node.getString("Time");
		this.avatarUrl = node.getString("AvatarUrl");
	}
}
