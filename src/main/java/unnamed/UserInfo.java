package unnamed;

import java.io.Serializable;

/**
 * A user's information ("UserInfo"): the profile that their pages show.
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
			this.uid = node.getInt("UserID");
			this.name = node.getString("NickName");
			this.avatarUrl = node.getString("AvatarUrl");
			this.signature = node.getString("Signature");
		}
	}

	public final Profile profile;

	public UserInfo(JsonNode node) throws JsonException {
		this.profile = new Profile(node.getObject("Profile"));
	}
}
