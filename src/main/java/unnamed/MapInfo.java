/*
 * Holds one map place as read from a MapInfo object. Every field is kept as text, and a missing
 * key reads as "", so the constructor declares no exception.
 */
package unnamed;

import java.io.Serializable;

/**
 * A place of a map list ("MapInfo"): where it is and its card (MapCardActivity).
 */
public final class MapInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String id;
	public final String name;
	public final String title;
	public final String type;
	public final String address;
	public final String website;
	public final String phone;
	public final String distance;
	public final String rating;
	/**
	 * The coordinates stay strings, so a caller that needs numbers must parse them and handle an
	 * empty value.
	 */
	public final String latitude;
	public final String longitude;

	public MapInfo(JsonNode node) {
		this.id = node.getString("ID");
		this.name = node.getString("Name");
		this.title = node.getString("Title");
		this.type = node.getString("Type");
		this.address = node.getString("Address");
		this.website = node.getString("Website");
		this.phone = node.getString("Phone");
		this.distance = node.getString("Distance");
		this.rating = node.getString("Rating");
		this.latitude = node.getString("Latitude");
		this.longitude = node.getString("Longitude");
	}
}
