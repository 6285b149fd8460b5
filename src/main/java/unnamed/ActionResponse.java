package unnamed;

import java.util.ArrayList;

/**
 * The reply of a server action (/action/Result): the actions to run next, and its status.
 */
public final class ActionResponse {
	public final ActionResult status;
	public final ArrayList<ActionItem> items;
	/** The single action of a reply that has no list ("ActionItem"), or null. */
	public final ActionItem item;

	public ActionResponse(JsonNode node) throws JsonException {
		// Null when the reply has no StatusInfo, so callers check it before reading success. item
		// is likewise null without "ActionItem".
		this.status = node.has("StatusInfo") ? new ActionResult(node.getObject("StatusInfo")) : null;
		// ActionItems is read whether or not the single "ActionItem" is present.
		this.items = ActionItem.list(node, "ActionItems");
		this.item = node.has("ActionItem") ? new ActionItem(node.getObject("ActionItem")) : null;
	}
}
