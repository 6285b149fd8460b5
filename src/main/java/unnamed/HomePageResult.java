package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a user's home page: the owner's profile, the user's posts, and a page of their goods.
 */
public final class HomePageResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Whose page it is and what follows from it. */
	public static final class PageInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		/** What the follow button does while the user is followed: stop following. */
		public final ActionItem action;
		/** True on the signed-in user's own page. */
		public final boolean isOwner;
		public final String displayName;
		public final boolean followed;
		public final int pageCount;

		/**
		 * Every field here is read leniently except ActionItem. That one must be an object, or
		 * construction throws JsonException.
		 */
		PageInfo(JsonNode node) throws JsonException {
			this.action = new ActionItem(node.getObject("ActionItem"));
			this.isOwner = node.getBoolean("IsOwner");
			this.displayName = node.getString("DisplayName");
			this.followed = node.getBoolean("Followed");
			this.pageCount = node.getInt("PageCount");
		}
	}

	public static final class Profile implements Serializable {
		private static final long serialVersionUID = 1L;
		public final int followCount;
		public final String nickname;
		public final String avatarUrl;

		Profile(JsonNode node) {
			this.followCount = node.getInt("FollowCount");
			this.nickname = node.getString("NickName");
			this.avatarUrl = node.getString("AvatarUrl");
		}
	}

	public final ActionResult status;
	public final PageInfo pageInfo;
	public final Profile profile;
	public final ArrayList<UserInfo> posts = new ArrayList<UserInfo>();
	public final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();

	public HomePageResult(JsonNode node) throws JsonException {
		// StatusInfo must be present as an object; without it the whole page fails to parse.
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// Null when the key is absent or holds JSON null, so readers must check both pageInfo and
		// profile.
		this.pageInfo = node.has("PageInfo") ? new PageInfo(node.getObject("PageInfo")) : null;
		this.profile = node.has("Profile") ? new Profile(node.getObject("Profile")) : null;
		// A missing Posts or Items key gives an empty list; an element that is not an object
		// throws.
		JsonArrayWrapper array = node.getArray("Posts");
		for (int i = 0; i < array.values.size(); i++) {
			this.posts.add(new UserInfo(array.get(i)));
		}
		array = node.getArray("Items");
		for (int i = 0; i < array.values.size(); i++) {
			this.items.add(new ItemInfo(array.get(i)));
		}
	}
}
