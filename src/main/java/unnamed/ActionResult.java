package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of a server reply ("StatusInfo"): success, the message to show, and the actions
 * that the user may take next.
 */
public final class ActionResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message;
	/** Above 0, the dialog of this status returns that code (AlertDialogActivity). */
	public int returnCode;
	public String status;
	/**
	 * Read from "ActionItems" in the reply's order.
	 */
	public ArrayList<ActionItem> actions;
	/** True when no "more" or "retry" entry is to be offered beside the actions. */
	public boolean complete;

	/**
	 * Every key is read, whatever Success says.
	 */
	public ActionResult(JsonNode node) throws JsonException {
		this.success = node.getBoolean("Success");
		this.message = node.getString("Message");
		this.returnCode = node.getInt("ReturnCode");
		this.status = node.getString("Status");
		this.actions = ActionItem.list(node, "ActionItems");
		this.complete = node.getBoolean("Complete");
	}
}
