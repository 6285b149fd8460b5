package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friends' feed ("Dynamics"): who posted it and when, and what: 1 text, 2
 * pictures, 3 a video, 4 goods ("Goods"). A tap runs its action.
 */
public final class DynamicItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The goods of a goods entry: what the seller says of it. */
	public static final class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public final String content;

		Goods(JsonNode node) {
			// Without "Content" this is null, so readers must check for it.
			this.content = node.has("Content") ? node.getString("Content") : null;
		}
	}

	public final int type;
	public final String avatarUrl;
	public final String nickname;
	public final String time;
	public final String content;
	public final ArrayList<String> images = new ArrayList<String>();
	public final int likeCount;
	public final int commentCount;
	public final Goods goods;
	public final ActionItem action;

	DynamicItem(JsonNode node) throws JsonException {
		this.type = node.getInt("Type");
		this.avatarUrl = node.getString("AvatarUrl");
		this.nickname = node.getString("NickName");
		this.time = node.getString("Time");
		this.content = node.getString("Content");
		// Pictures keep the reply's order, each in its string form.
		for (Object image : node.getArray("Images").values) {
			this.images.add(String.valueOf(image));
		}
		this.likeCount = node.getInt("LikeCount");
		this.commentCount = node.getInt("CommentCount");
		// Goods and action are null when their keys are missing.
		this.goods = node.has("Goods") ? new Goods(node.getObject("Goods")) : null;
		this.action = node.has("ActionItem") ? new ActionItem(node.getObject("ActionItem")) : null;
	}
}
