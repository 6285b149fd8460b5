package unnamed;

/**
 * A person page ("Detail"): its title, its head (the person and the tags) and its banner rows.
 */
public final class PersonDetailInfo {
	/** The head of the page. */
	public static final class Header {
		public PersonDetail person;
		public PersonTag tag;
		public PersonTag toggleTag;
	}

	public final String title;
	/**
	 * The header object always exists. Each of its parts is null when the reply lacks that key.
	 */
	public final Header header = new Header();
	public final PersonBanner banner;

	/**
	 * Only Title is read unconditionally; Person, Tag, ToggleTag and Banner are each optional.
	 */
	public PersonDetailInfo(JsonNode node) throws JsonException {
		this.title = node.getString("Title");
		this.header.person = node.has("Person") ? new PersonDetail(node.getObject("Person")) : null;
		this.header.tag = node.has("Tag") ? new PersonTag(node.getObject("Tag")) : null;
		this.header.toggleTag = node.has("ToggleTag") ? new PersonTag(node.getObject("ToggleTag")) : null;
		this.banner = node.has("Banner") ? new PersonBanner(node.getObject("Banner")) : null;
	}
}
