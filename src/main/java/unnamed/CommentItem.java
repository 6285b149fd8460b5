package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment: who wrote it, when, and what; in a comment list also the writer's avatar and level,
 * its likes, its pictures and whether the signed-in user may delete it.
 */
public final class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public final long commentId;
	public final long userId;
	public final String userName;
	public final String avatarUrl;
	public final String content;
	public final String time;
	/** 0 for none, 1 for a buyer, higher for a regular. */
	public final int level;
	/**
	 * Not final, unlike the other fields, so the count can change after parsing.
	 */
	public int likeCount;
	public final boolean canDelete;
	public final ArrayList<ListItem2> images = new ArrayList<ListItem2>();

	public CommentItem(JsonNode node) throws JsonException {
		// Ids are read as int and widened to long.
		this.commentId = node.getInt("CommentID");
		this.userId = node.getInt("UserID");
		this.userName = node.getString("NickName");
		this.avatarUrl = node.getString("AvatarUrl");
		this.content = node.getString("Content");
		this.time = node.getString("Time");
		this.level = node.getInt("Level");
		this.likeCount = node.getInt("LikeCount");
		this.canDelete = node.getBoolean("CanDelete");
		// Images arrive as bare values, not objects. Each becomes a ListItem2 whose sourceId is
		// the value as text.
		for (Object image : node.getArray("Images").values) {
			ListItem2 item = new ListItem2();
			item.sourceId = String.valueOf(image);
			this.images.add(item);
		}
	}
}
