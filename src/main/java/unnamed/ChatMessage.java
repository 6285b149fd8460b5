package unnamed;

/**
 * One message of a chat; a message with no user (0) stands for the older pages still to load.
 */
public final class ChatMessage {
	public long userId;
	/** True for the signed-in user's own messages. */
	public boolean isSelf;
	public String avatarUrl;
	public String content;
	/** "yyyy-MM-dd HH:mm:ss", or "" where it is close to the one before. */
	public String time;
	/** The goods that the message shows (PhotoItem.id), 0 for none. */
	public long photoId;

	/**
	 * Leaves every field at its default. userId and photoId are 0 and the texts are null, so a
	 * bare instance reads as the placeholder for older pages.
	 */
	public ChatMessage() {
	}

	ChatMessage(JsonNode node) {
		// Parsed messages take their user from the server. A 0 here would read as the placeholder.
		this.userId = node.getInt("UserID");
		this.isSelf = node.getBoolean("IsSelf");
		this.avatarUrl = node.getString("AvatarUrl");
		this.content = node.getString("Content");
		this.time = node.getString("Time");
		this.photoId = node.getInt("PhotoID");
	}
}
