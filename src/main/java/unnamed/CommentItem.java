package unnamed;

import java.io.Serializable;

/**
 * A comment: who wrote it, when, and what.
 */
public final class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public final long id;
	public final long userId;
	public final String userName;
	public final String content;
	public final String time;

	public CommentItem(JsonNode node) {
		this.id = node.getInt("CommentID");
		this.userId = node.getInt("UserID");
		this.userName = node.getString("NickName");
		this.content = node.getString("Content");
		this.time = node.getString("Time");
	}
}
