package unnamed;

/**
 * The reply of a phone sign-in: its status and the user's id.
 */
public final class LoginResult {
	public final ActionResult status;
	public final long userId;

	public LoginResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// UserID is read as an int and widened, so ids stay within int range.
		this.userId = node.getInt("UserID");
	}
}
