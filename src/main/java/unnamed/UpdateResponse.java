package unnamed;

/**
 * The reply of the update check (/utility/Update): a status that succeeds when there is a newer
 * version, with its version, size and download address.
 */
final class UpdateResponse {
	final ActionResult status;
	final String version;
	final String size;
	final String url;

	/**
	 * Version, Size and Url are read even on failure; use them only when the status succeeds.
	 */
	UpdateResponse(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		this.version = node.getString("Version");
		this.size = node.getString("Size");
		this.url = node.getString("Url");
	}
}
