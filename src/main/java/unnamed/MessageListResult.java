/*
 * Parses one page of latest conversations. StatusInfo is required, and a missing Messages array
 * gives an empty list. PageCount reads as 0 when absent.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's latest conversations ("Messages"), the newest first.
 */
public final class MessageListResult {
	public final ActionResult status;
	public final ArrayList<MessageItem> items = new ArrayList<MessageItem>();
	public final int pageCount;

	MessageListResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		JsonArrayWrapper array = node.getArray("Messages");
		for (int i = 0; i < array.values.size(); i++) {
			// Each element must be an object, or get throws JsonException.
			this.items.add(new MessageItem(array.get(i)));
		}
		this.pageCount = node.getInt("PageCount");
	}
}
