package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page (by module and page id): its status, its background, and its modules in order
 * ("Modules"); or an HTML page ("Html").
 */
public final class PageData implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionResult status;
	public String moduleId;
	public String pageId;
	/**
	 * These initial values are replaced when the constructor runs.
	 */
	public String html = "";
	/** 0 keeps the layout's own background. */
	public int backgroundColor;
	public String backgroundImage = "";
	public final ArrayList<ModuleConfig> modules = new ArrayList<ModuleConfig>();

	public PageData(JsonNode node) throws JsonException {
		// StatusInfo is optional here, unlike other replies; status is null without it.
		this.status = node.has("StatusInfo") ? new ActionResult(node.getObject("StatusInfo")) : null;
		this.moduleId = node.getString("ModuleID");
		this.pageId = node.getString("PageID");
		this.html = node.getString("Html");
		// 0 when the key is absent, which keeps the layout's own background.
		this.backgroundColor = ModuleConfig.color(node, "BackgroundColor", 0);
		this.backgroundImage = node.getString("BackgroundImage");
		JsonArrayWrapper modules = node.getArray("Modules");
		// Modules keep the server's order, the order they show in.
		for (int i = 0; i < modules.values.size(); i++) {
			this.modules.add(new ModuleConfig(modules.get(i)));
		}
	}
}
