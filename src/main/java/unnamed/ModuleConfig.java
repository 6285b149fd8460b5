package unnamed;

import java.io.Serializable;

/**
 * One module of a module page: its kind and how it shows.
 */
public final class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final int KIND_SEARCH = 1;

	public final int kind;
	/** The search action as JSON text, "{zhuiword}" standing for the typed word. */
	public String searchUrl;

	public ModuleConfig(JsonNode node) throws JsonException {
		this.kind = node.getInt("Kind");
		this.searchUrl = node.getString("SearchUrl");
	}
}
