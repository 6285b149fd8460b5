package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The regions under one region ("Cities"), for one level of the city picker.
 */
public final class CityListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ActionResult status;
	public final ArrayList<CityItem> cities = new ArrayList<CityItem>();
	/** True when the region has regions under it. */
	public final boolean available;

	public CityListResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper array = node.getArray("Cities");
		for (int i = 0; i < array.values.size(); i++) {
			// Only "ID" and "Name" of each entry are kept.
			this.cities.add(new CityItem(array.get(i).getInt("ID"), array.get(i).getString("Name")));
		}
		// An empty "Cities" array marks a region with nothing under it, the picker's last level.
		this.available = !this.cities.isEmpty();
	}
}
