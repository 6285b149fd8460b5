package unnamed;

import java.io.Serializable;

/**
 * One action of the platform: what a tap does. Its type picks the screen or the server call
 * (ActionDispatcher), and its ids and parameter say what to load.
 */
public final class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public int type;
	public int actionId;
	public int zid;
	public String sourceId;
	/**
	 * Strings default to "", so actionParam + extraParam never gives "null" for an item built
	 * without JSON.
	 */
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public String imageUrl = "";
	/** A smaller picture of the action, or null. */
	public ActionItem thumb;
	/** False opens the screen without keeping it in the back stack. */
	public boolean keepHistory = true;
	public boolean isDefault;
	/** Seconds that a server action may take, 0 for the default. */
	public int timeout;
	/** What the action opens, such as the page id of a module page. */
	public String target = "";
	public String pathPrefix = "";
	public String prefix = "";
	public int uiControl;
	/** How a list action shows its list: 1 grid, 2 gallery, 3 picture grid, 4 full list, 10 map, 11, 12, 18, 19 shake, else rows. */
	public int listType;
	/** 20: the action opens its ActionParam as a web page, whatever its type. */
	public int targetType;
	/** The state of what the action acts on, such as 1 for a group that the action removes. */
	public int state;

	public ActionItem() {
	}

	public ActionItem(JsonNode node) throws JsonException {
		this.type = node.getInt("Type");
		this.actionId = node.getInt("ActionID");
		this.zid = node.getInt("ZID");
		// SourceID and Thumb are null when absent. Thumb is nested and is read with this same
		// constructor.
		this.sourceId = node.has("SourceID") ? node.getString("SourceID") : null;
		this.actionParam = node.getString("ActionParam");
		this.title = node.getString("Title");
		this.iconUrl = node.getString("IconUrl");
		this.imageUrl = node.getString("ImageUrl");
		this.thumb = node.has("Thumb") ? new ActionItem(node.getObject("Thumb")) : null;
		// A missing KeepHistory counts as true.
		this.keepHistory = !node.has("KeepHistory") || node.getBoolean("KeepHistory");
		this.isDefault = node.getBoolean("IsDefault");
		this.timeout = node.getInt("Timeout");
		this.target = node.getString("Target");
		this.pathPrefix = node.getString("PathPrefix");
		this.prefix = node.getString("Prefix");
		this.uiControl = node.getInt("UIControl");
		this.listType = node.getInt("ListType");
		this.targetType = node.getInt("TargetType");
		this.state = node.getInt("State");
	}

	/** A copy whose fields may change without changing this action. */
	public ActionItem copy() {
		try {
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class implements Cloneable.
			throw new AssertionError(e);
		}
	}

	/** The ActionItem objects of an array key of a reply, in order. */
	static java.util.ArrayList<ActionItem> list(JsonNode node, String key) throws JsonException {
		java.util.ArrayList<ActionItem> items = new java.util.ArrayList<ActionItem>();
		JsonArrayWrapper array = node.getArray(key);
		for (int i = 0; i < array.values.size(); i++) {
			items.add(new ActionItem(array.get(i)));
		}
		return items;
	}
}
