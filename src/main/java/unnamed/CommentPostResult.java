package unnamed;

/**
 * The reply of a posted comment: its status and the comment as the server keeps it.
 */
public final class CommentPostResult {
	public final ActionResult status;
	public final CommentItem comment;

	public CommentPostResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// Null when the reply holds no "Comment", so check before use.
		this.comment = node.has("Comment") ? new CommentItem(node.getObject("Comment")) : null;
	}
}
