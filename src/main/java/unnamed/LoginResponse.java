package unnamed;

/**
 * The reply of a sign-in: its status and the login string ("LoginStr") that later requests carry.
 */
public final class LoginResponse {
	public final ActionResult status;
	public final String token;

	public LoginResponse(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// Read whether or not the sign-in succeeded, so check status before using the token.
		this.token = node.getString("LoginStr");
	}
}
