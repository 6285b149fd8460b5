package unnamed;

import java.io.Serializable;

/**
 * The person at the head of a person page: picture, name, whether the user follows them,
 * signature, place, and three counts, each with the action that lists what it counts.
 */
public final class PersonDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	/** One count under the person's name. */
	public static final class Stat implements Serializable {
		private static final long serialVersionUID = 1L;
		public final int count;
		public final String label;
		public final ActionItem action;

		/**
		 * ActionItem is optional here; a stat without it keeps a null action.
		 */
		Stat(JsonNode node) throws JsonException {
			this.count = node.getInt("Count");
			this.label = node.getString("Label");
			this.action = node.has("ActionItem") ? new ActionItem(node.getObject("ActionItem")) : null;
		}
	}

	public final String avatarUrl;
	public final String name;
	public final boolean followed;
	public final String signature;
	public final String location;
	public final Stat stat1;
	public final Stat stat2;
	public final Stat stat3;

	public PersonDetail(JsonNode node) throws JsonException {
		this.avatarUrl = node.getString("AvatarUrl");
		this.name = node.getString("Name");
		this.followed = node.getBoolean("Followed");
		this.signature = node.getString("Signature");
		this.location = node.getString("Location");
		// The three stats are taken by position 0, 1 and 2 in the server's order; entries after
		// the third are ignored.
		JsonArrayWrapper stats = node.getArray("Stats");
		this.stat1 = new Stat(stats.get(0));
		this.stat2 = new Stat(stats.get(1));
		this.stat3 = new Stat(stats.get(2));
	}
}
