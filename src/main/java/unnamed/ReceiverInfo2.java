package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses, as the server lists them.
 */
public final class ReceiverInfo2 implements Serializable {
	private static final long serialVersionUID = 1L;

	public final ActionResult status;
	/** True when the user has at least one receiver. */
	public final boolean hasData;
	public final ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	public ReceiverInfo2(JsonNode node) throws JsonException {
		// The status is read before the list, and it is set even when the list is empty.
		this.status = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper array = node.getArray("Receivers");
		for (int i = 0; i < array.values.size(); i++) {
			this.receivers.add(new ReceiverInfo(array.get(i)));
		}
		// Derived after the loop so it always matches the list; an empty Receivers array gives
		// false.
		this.hasData = !this.receivers.isEmpty();
	}
}
