package unnamed;

import java.util.ArrayList;

/**
 * A page of a chat ("Messages", the newest first) and the goods that its messages show ("Photos").
 */
public final class MessageHistoryResult {
	public final ActionResult status;
	public final ArrayList<ChatMessage> items = new ArrayList<ChatMessage>();
	public final ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	public final PageInfo paging;

	MessageHistoryResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// Messages keep the server's order, newest first.
		JsonArrayWrapper array = node.getArray("Messages");
		for (int i = 0; i < array.values.size(); i++) {
			this.items.add(new ChatMessage(array.get(i)));
		}
		// The array variable is reused; photos are read only after every message has parsed.
		array = node.getArray("Photos");
		for (int i = 0; i < array.values.size(); i++) {
			this.photos.add(new PhotoItem(array.get(i)));
		}
		// Read last, so a bad message or photo fails before paging is read.
		this.paging = new PageInfo(node.getObject("PageInfo"));
	}
}
