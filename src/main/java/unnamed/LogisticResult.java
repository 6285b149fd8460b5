package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The parcels of an order ("Parcels", one tab each, the chosen one selected) and the trace of the
 * chosen one ("Traces", the newest first).
 */
public final class LogisticResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		public final ArrayList<LogisticRecord> traces = new ArrayList<LogisticRecord>();
	}

	public final ActionResult status;
	public final ArrayList<ActionItem> tabs;
	/**
	 * Created with the object, so data and its traces list are never null.
	 */
	public final Data data = new Data();

	public LogisticResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// One tab per parcel, in the server's order.
		this.tabs = ActionItem.list(node, "Parcels");
		JsonArrayWrapper array = node.getArray("Traces");
		// Keeps the server's order of the traces, newest first; an empty Traces array leaves the
		// list empty.
		for (int i = 0; i < array.values.size(); i++) {
			this.data.traces.add(new LogisticRecord(array.get(i).getString("Time"), array.get(i).getString("Content")));
		}
	}
}
