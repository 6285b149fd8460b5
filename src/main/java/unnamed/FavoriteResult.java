package unnamed;

/**
 * The reply of adding or removing a favourite: its status and the user who did it.
 */
final class FavoriteResult {
	final ActionResult status;
	final FavoriteUser user;

	FavoriteResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// The user is null when the reply has no "User".
		this.user = node.has("User") ? new FavoriteUser(node.getObject("User")) : null;
	}
}
