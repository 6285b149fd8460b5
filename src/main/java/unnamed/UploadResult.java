package unnamed;

/**
 * The reply to an uploaded picture: its status and where the picture now is ("PicUrl").
 */
public final class UploadResult {
	public final ActionResult status;
	public final String url;

	UploadResult(JsonNode node) throws JsonException {
		this.status = new ActionResult(node.getObject("StatusInfo"));
		// Read as sent, whatever the status says.
		this.url = node.getString("PicUrl");
	}
}
