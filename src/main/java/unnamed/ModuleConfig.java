package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a module page: its kind, its elements, and how they show.
 */
public final class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The values that Kind takes from the server, one per kind of module.
	 */
	public static final int KIND_SEARCH = 1;
	public static final int KIND_IMAGE_STRIP = 2;
	public static final int KIND_SLIDESHOW = 3;
	public static final int KIND_ROLLER = 4;
	public static final int KIND_IMAGE_GRID = 5;
	public static final int KIND_ICON_GRID = 6;
	public static final int KIND_LIST = 7;
	public static final int KIND_TEXT_LIST = 8;
	public static final int KIND_IMAGE = 9;
	public static final int KIND_TEXT = 10;
	public static final int KIND_TABS = 11;
	public static final int KIND_LAYOUT = 12;

	public final int kind;
	public final ArrayList<ItemEntry> items = new ArrayList<ItemEntry>();
	/** The search action as JSON text, "{zhuiword}" standing for the typed word. */
	public String searchUrl;
	/** The layout resource that a KIND_LAYOUT module shows. */
	public String viewName;
	public int columns;
	/** 0 no divider, 1 the alternative divider colour, else the normal one. */
	public int dividerType;
	/** 1 centre, 2 left, 3 right. */
	public int gravity;
	/** Icon and picture size: 1 small, 2 middle, else large. */
	public int iconSizeType;
	/** The roller's animation, or the tabs' layout. */
	public int mode;
	public int normalColor;
	public int selectedColor;
	public int titleColor;
	public int subtitleColor;
	public int perRow;
	/** Picture height to width; see ImageTextAdapter. */
	public int ratio;
	public boolean hideText;
	/** Row colours: 0 to 7 plain styles, 8 and 9 striped. */
	public int style;

	public ModuleConfig(JsonNode node) throws JsonException {
		// Meant to be one of the KIND_ constants; other values are stored as they come.
		this.kind = node.getInt("Kind");
		JsonArrayWrapper items = node.getArray("Items");
		// Elements keep the server's order, which is the order they show in.
		for (int i = 0; i < items.values.size(); i++) {
			this.items.add(new ItemEntry(items.get(i)));
		}
		this.searchUrl = node.getString("SearchUrl");
		this.viewName = node.getString("ViewName");
		this.columns = node.getInt("Columns");
		this.dividerType = node.getInt("DividerType");
		this.gravity = node.getInt("Gravity");
		this.iconSizeType = node.getInt("IconSize");
		this.mode = node.getInt("Mode");
		// The defaults apply only when the key is absent; a present key is always parsed.
		this.normalColor = color(node, "NormalColor", 0xff333333);
		this.selectedColor = color(node, "SelectedColor", 0xff1e88e5);
		this.titleColor = color(node, "TitleColor", 0xff222222);
		this.subtitleColor = color(node, "SubTitleColor", 0xff757575);
		this.perRow = node.getInt("PerRow");
		this.ratio = node.getInt("Ratio");
		this.hideText = node.getBoolean("HideText");
		// 0 is the plain style; ModuleState treats every other value as styled.
		this.style = node.getInt("Style");
	}

	/** A colour given as hex AARRGGBB text. */
	static int color(JsonNode node, String key, int defaultColor) {
		// Parsed as a long so values above 7fffffff are accepted. The cast keeps the low 32 bits:
		// "ff1e88e5" becomes 0xff1e88e5, a negative int. A six-digit "1e88e5" has alpha 0 and is
		// fully transparent. Text that is not hex throws NumberFormatException.
		return node.has(key) ? (int) Long.parseLong(node.getString(key), 16) : defaultColor;
	}
}
