package unnamed;

import java.io.Serializable;

/**
 * A user who marked a shop item as a favourite: shown by avatar on the item's page.
 */
public final class FavoriteUser implements Serializable {
	private static final long serialVersionUID = 1L;

	public final long id;
	public final String avatarUrl;
	public final String name;

	public FavoriteUser(JsonNode node) {
		// The UserID is read as int. It also serves as the adapter's item id.
		this.id = node.getInt("UserID");
		this.avatarUrl = node.getString("AvatarUrl");
		this.name = node.getString("NickName");
	}
}
