package unnamed;

import java.util.ArrayList;

import cn.zhui.client2639403.MyApplication;

/**
 * The app's home configuration (/content/Home): the home groups and how they show (grid, list,
 * an HTML page or a module page), the bottom menu, the start banner and the account options.
 */
public final class HomeConfig {
	/** A picture shown over the home at start; a tap (click mode 0) runs its first action. */
	public static final class Banner {
		public String imageUrl = "";
		public int clickMode;
		public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	}

	public final ArrayList<ShareGroup> groups = new ArrayList<ShareGroup>();
	public final ArrayList<ActionItem> menuItems;
	public final Banner banner = new Banner();
	public final boolean hideAccount;
	/** 0 shows the groups as a grid of icons, anything else as a list. */
	public final int displayMode;
	public final String htmlContent;
	public final PageData pageConfig;
	public final boolean badgeEnabled;
	public final boolean cartCountEnabled;
	/** Minutes between two ad popups (PhoneGap); 0 shows none. */
	public final int popupIntervalMinutes;

	public HomeConfig(JsonNode node) throws JsonException {
		// Groups keep the reply's order.
		JsonArrayWrapper groups = node.getArray("Groups");
		for (int i = 0; i < groups.values.size(); i++) {
			this.groups.add(new ShareGroup(groups.get(i)));
		}
		this.menuItems = ActionItem.list(node, "MenuItems");
		// Without "Banner", the banner keeps an empty url, click mode 0 and no actions.
		if (node.has("Banner")) {
			JsonNode banner = node.getObject("Banner");
			this.banner.imageUrl = banner.getString("ImageUrl");
			this.banner.clickMode = banner.getInt("ClickMode");
			this.banner.actions = ActionItem.list(banner, "ActionItems");
		}
		this.hideAccount = node.getBoolean("HideAccount");
		this.displayMode = node.getInt("DisplayMode");
		this.htmlContent = node.getString("HtmlContent");
		// PageConfig is null when the reply has none.
		this.pageConfig = node.has("PageConfig") ? new PageData(node.getObject("PageConfig")) : null;
		this.badgeEnabled = node.getBoolean("BadgeEnabled");
		this.cartCountEnabled = node.getBoolean("CartCountEnabled");
		this.popupIntervalMinutes = node.getInt("PopupInterval");
		// These write app-wide statics on MyApplication, so parsing a config changes them for the
		// whole process. They come last, so a read that throws earlier leaves them as they were.
		MyApplication.layoutType = node.getInt("LayoutType");
		MyApplication.privacyPolicyUrl = node.getString("PrivacyPolicyUrl");
		MyApplication.userAgreementUrl = node.getString("UserAgreementUrl");
	}
}
