package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form (/content/ActionForm): its rows (subItems), its buttons (items), and the action that runs
 * once it is shown (action). A form about a source (sourceId) is a comment box on it.
 */
public final class ActionTarget implements Serializable {
	/**
	 * Bump this if the fields change, or forms serialized under the old layout will no longer read
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	public final ActionResult result;
	public final ArrayList<ActionItem> items;
	public final ArrayList<ActionData> subItems = new ArrayList<ActionData>();
	public final ActionItem action;
	public final int sourceId;
	public final int actionId;

	public ActionTarget(JsonNode node) throws JsonException {
		this.result = new ActionResult(node.getObject("StatusInfo"));
		this.items = ActionItem.list(node, "ActionItems");
		JsonArrayWrapper rows = node.getArray("Fields");
		// Rows keep the server's order.
		for (int i = 0; i < rows.values.size(); i++) {
			this.subItems.add(new ActionData(rows.get(i)));
		}
		// "Action" is optional; when it is absent action is null, so check it before running it.
		this.action = node.has("Action") ? new ActionItem(node.getObject("Action")) : null;
		this.sourceId = node.getInt("SourceID");
		this.actionId = node.getInt("ActionID");
	}
}
