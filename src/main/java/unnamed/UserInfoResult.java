package unnamed;

/**
 * The reply about a user: its status and the user's information ("UserInfo"), null on failure.
 */
public final class UserInfoResult {
	public final ActionResult status;
	public final UserInfo data;

	UserInfoResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// Only StatusInfo is read unconditionally; data is null when UserInfo is absent.
		this.data = node.has("UserInfo") ? new UserInfo(node.getObject("UserInfo")) : null;
	}
}
