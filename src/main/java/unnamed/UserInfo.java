package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's information ("UserInfo"): the profile that their pages show; as one of a user's posts on
 * their home page, also its type (3 picture, 4 text with pictures), its text and its parts.
 */
public final class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Who the user is. */
	public static final class Profile implements Serializable {
		private static final long serialVersionUID = 1L;
		public final long uid;
		public final String name;
		public final String avatarUrl;
		public final String signature;

		Profile(JsonNode node) {
			// UserID is read as an int and widened to long.
			this.uid = node.getInt("UserID");
			this.name = node.getString("NickName");
			this.avatarUrl = node.getString("AvatarUrl");
			this.signature = node.getString("Signature");
		}
	}

	/** A post's pictures, text and the action that opens what it is about. */
	public static final class Post implements Serializable {
		private static final long serialVersionUID = 1L;
		public final ArrayList<String> images = new ArrayList<String>();
		public final String text;
		/** Whether the post shows its tag mark. */
		public final boolean showTag;
		public final ActionItem action;

		Post(JsonNode node) throws JsonException {
			// Each element becomes a string through String.valueOf, and the server's order is
			// kept.
			for (Object image : node.getArray("Images").values) {
				this.images.add(String.valueOf(image));
			}
			this.text = node.getString("Text");
			this.showTag = node.getBoolean("ShowTag");
			// In a post, ActionItem is read unconditionally, unlike in tags and stats.
			this.action = new ActionItem(node.getObject("ActionItem"));
		}
	}

	public final Profile profile;
	public final int type;
	public final String content;
	public final Post imagePost;
	public final Post textPost;

	public UserInfo(JsonNode node) throws JsonException {
		this.profile = new Profile(node.getObject("Profile"));
		this.type = node.getInt("Type");
		this.content = node.getString("Content");
		// Both posts are optional and are read independently of type; either, both or neither may
		// be null.
		this.imagePost = node.has("ImagePost") ? new Post(node.getObject("ImagePost")) : null;
		this.textPost = node.has("TextPost") ? new Post(node.getObject("TextPost")) : null;
	}
}
