package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;

import cn.zhui.client2639403.view.PersonDetailPageView;

/**
 * The platform's content calls, and the app's log.
 */
public final class ApiClient {
	/**
	 * The tag of log(message); the other overloads take their own tag.
	 */
	private static final String TAG = "Zhui";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, IOException e) {
		Log.e(tag, message, e);
	}

	public static String buildImageUrl(Context context, String url, int width) {
		return buildImageUrl(context, url, width, 0);
	}

	/** A picture of the platform in the size that the suffix names (such as "_s"), before its extension. */
	public static String resolveImageUrl(Context context, String url, String suffix) {
		// Only a dot after the last slash counts as the extension's dot.
		int dot = url.lastIndexOf('.');
		// "a/b/pic.jpg" with "_s" gives "a/b/pic_s.jpg". "a.b/pic" stays as it is, and a null
		// suffix leaves the url unchanged.
		return suffix == null || dot < url.lastIndexOf('/') ? url : url.substring(0, dot) + suffix + url.substring(dot);
	}

	/** The picture of a place, by its id and position in micro-degrees. */
	public static String buildCardUrl(Context context, String id, int latitudeE6, int longitudeE6) {
		// Micro-degrees are degrees times 1,000,000, so 39.9° is sent as 39900000.
		return "http://apiimg.imagehost.example/map/Card." + UrlConfig.extension + "?ID=" + id + "&Lat=" + latitudeE6
				+ "&Lng=" + longitudeE6;
	}

	/** The picture at url, sized by the image service when a width or height is given. */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		// Width and height both 0 mean the original picture, so no service call is made. A width
		// of 120 with height 0 sends "&W=120&H=0".
		if (width == 0 && height == 0) {
			return url;
		}
		try {
			// The picture's own url is encoded because it travels as the value of U.
			return "http://apiimg.imagehost.example/utility/ImageShow." + UrlConfig.extension + "?U="
					+ java.net.URLEncoder.encode(url, "UTF-8") + "&W=" + width + "&H=" + height;
		} catch (java.io.UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this only turns the checked exception into an
			// unchecked one.
			throw new IllegalStateException(e);
		}
	}

	/** The app's home configuration (/content/Home). */
	public static HomeConfig loadHomeConfig(Context context) throws IOException, JsonException {
		// Fetched with caches allowed, so the home configuration may come from a stored reply.
		JsonNode reply = HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/content/Home."
				+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(context), 0, true, true);
		return new HomeConfig(reply);
	}

	/** A form by its action (/content/ActionForm). */
	public static ActionTarget fetchTarget(Context context, int zid, int actionId, String sourceId, String param,
			ActionItem item, boolean useCaches) throws IOException, JsonException {
		// A null sourceId leaves SourceID out. param is appended as it is, so it brings its own
		// "&" and encoding.
		return new ActionTarget(HttpClient.request(context, UrlConfig.getBaseUrl(context, item.pathPrefix)
				+ "/content/ActionForm." + UrlConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId
				+ (sourceId != null ? "&SourceID=" + sourceId : "") + param + UrlConfig.getCommonParams(context), 0,
				useCaches, true));
	}

	/**
	 * Static, so it is shared by every caller. It holds the last loadList call so that reloadList
	 * can repeat it; it is null until the first loadList.
	 */
	private static ActionItem lastListAction;
	private static String lastKeyword = "";

	/** A page of a list action (/content/List), with a search word; size 0 for the server's size. */
	public static ListResult loadList(Context context, ActionItem item, String keyword, int page, int size,
			boolean useCaches) throws IOException, JsonException {
		return loadList(context, item, keyword, page, size, useCaches, 0);
	}

	/** A page of a list action, only the rows of a filter (a grid cell's id) when it is not 0. */
	public static ListResult loadList(Context context, ActionItem item, String keyword, int page, int size,
			boolean useCaches, int filterId) throws IOException, JsonException {
		// Stored before the request, so a request that fails still changes what reloadList
		// repeats.
		lastListAction = item;
		// A null keyword is kept and sent as "", since URLEncoder.encode cannot take null.
		lastKeyword = keyword == null ? "" : keyword;
		// FilterID is sent only when it is not 0. The action's own parameters follow the paging
		// ones.
		return new ListResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, item.pathPrefix)
				+ "/content/List." + UrlConfig.extension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ (item.sourceId != null ? "&SourceID=" + item.sourceId : "") + "&Keyword="
				+ java.net.URLEncoder.encode(lastKeyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + size
				+ (filterId != 0 ? "&FilterID=" + filterId : "") + item.actionParam + UrlConfig.getCommonParams(context),
				0, useCaches, true));
	}

	/** A page of a list by its address (actionUrl, with its query) and parameters. */
	public static ListResult loadPage(Context context, String actionUrl, String keyword, int page, int size,
			String params) throws IOException, JsonException {
		// actionUrl already carries its "?" and query, so everything here is added with "&".
		// keyword must not be null, because it is encoded as it is.
		return new ListResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + actionUrl + "&Keyword="
				+ java.net.URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + size + params
				+ UrlConfig.getCommonParams(context), 0, true, true));
	}

	/** The first page of the list that was loaded last. */
	public static ListResult reloadList(Context context) throws IOException, JsonException {
		// Repeats the last action and keyword at page 1, with the server's size, without caches
		// and with no filter. A list that was filtered comes back unfiltered.
		return loadList(context, lastListAction, lastKeyword, 1, 0, false);
	}

	/** The platform's information list (/content/ListInfo). */
	public static ListResult getListInfo(Context context) throws IOException, JsonException {
		return new ListResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/content/ListInfo."
				+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(context), 0, true, true));
	}

	/** A page by the action's target and parameters (/content/Page). */
	public static PageData loadPage(Context context, String target, String param) throws IOException, JsonException {
		// target goes in as PageID unencoded, and param is appended as it is.
		return new PageData(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/content/Page."
				+ UrlConfig.extension + "?PageID=" + target + param + UrlConfig.getCommonParams(context), 0, true, true));
	}

	/** A page again, by its module and page ids (/content/Page). */
	public static PageData getPage(Context context, String moduleId, String pageId) throws IOException, JsonException {
		// The module id travels as the extra parameter of loadPage.
		return loadPage(context, pageId, "&ModuleID=" + moduleId);
	}

	/**
	 * Reads a link of a web page. App links are run here and come back unsuccessful, so that the
	 * page doesn't load them: "actionitem:<id>" runs that action, "actionitems:<id>" that group;
	 * "actiongroup:<id>" is given back with its id for the caller. Other links come back
	 * successful.
	 */
	public static ActionInfo parseAction(android.app.Activity activity, String url) {
		ActionInfo info = new ActionInfo();
		// With no colon, colon is -1: scheme is "" and extra is the whole url, so the link counts
		// as an ordinary one.
		int colon = url.indexOf(':');
		String scheme = colon > 0 ? url.substring(0, colon) : "";
		// "actionitem:12" gives scheme "actionitem" and extra "12".
		info.extra = url.substring(colon + 1);
		if (scheme.equals("actionitem")) {
			info.actionType = ActionType.ACTIONITEM;
			// A non-numeric id makes parseInt throw before info is returned. The task starts here,
			// whatever the caller does with info.
			new SingleItemLoadTask(activity, Integer.parseInt(info.extra)).execute();
		} else if (scheme.equals("actionitems")) {
			info.actionType = ActionType.ACTIONITEMS;
			new ItemsLoadTask(activity).execute(info.extra, false);
		} else if (scheme.equals("actiongroup")) {
			info.actionType = ActionType.ACTIONGROUP;
		} else {
			// success is set only for ordinary links; the app schemes leave it as ActionInfo
			// starts it.
			info.success = Boolean.TRUE;
		}
		return info;
	}

	/**
	 * A person's page (/content/PersonDetail) by its module and person id, with its banner rows'
	 * page and size and its pictures' size.
	 */
	public static PersonDetailPageView.Response getPersonDetail(Context context, String moduleId, String itemId,
			String keyword, String params, int page, int size, String sort, String filter, int imageSize,
			PersonDetailPageView.PageInfo pageInfo, boolean useCaches) throws IOException, JsonException {
		// Only module, item, paging, picture size and params are sent.
		return new PersonDetailPageView.Response(HttpClient.request(context, UrlConfig.getBaseUrl(context, "")
				+ "/content/PersonDetail." + UrlConfig.extension + "?ModuleID=" + moduleId + "&ItemID=" + itemId
				+ "&CurrentPage=" + page + "&PageSize=" + size + "&ImageSize=" + imageSize + params
				+ UrlConfig.getCommonParams(context), 0, useCaches, true));
	}

	/** The signed-in user's name and user name, or the server's message (/passport/UserInfo). */
	public static String getAccount(Context context) throws IOException, JsonException {
		// Not cached, so the account reflects the current login.
		JsonNode reply = HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/passport/UserInfo."
				+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(context), 0, false, true);
		ActionResult status = new ActionResult(reply.getObject("StatusInfo"));
		// On success the two values are joined by a newline: name on the first line, user name on
		// the second. On failure only the server's message comes back.
		return status.success ? reply.getString("NickName") + "\n" + reply.getString("UserName") : status.message;
	}

	/** Posts a comment on a shop item, or a reply to a comment (/weshop/item/WsCommentAdd). */
	public static CommentPostResult postComment(Context context, long goodsId, String text, long replyCommentId,
			long replyUserId, long ownerUid, String images, String extra) throws IOException, JsonException {
		// The comment text is encoded. images and extra are appended as they are, so they must be
		// encoded already.
		return new CommentPostResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd."
				+ UrlConfig.extension + "?ItemID=" + goodsId + "&Content=" + java.net.URLEncoder.encode(text, "UTF-8")
				+ "&ReplyCID=" + replyCommentId + "&ReplyUID=" + replyUserId + "&OwnerUID=" + ownerUid + "&Images=" + images
				+ extra + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** Adds a shop item to the user's favourites, or removes it (/weshop/item/WsItemFavAdd, WsItemFavDel). */
	static FavoriteResult toggleFavorite(Context context, long goodsId, boolean add) throws IOException, JsonException {
		// add picks the endpoint: true adds, false removes; the reply is parsed the same way for
		// both.
		return new FavoriteResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/item/"
				+ (add ? "WsItemFavAdd." : "WsItemFavDel.") + UrlConfig.extension + "?ItemID=" + goodsId
				+ UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** A shop and its categories (/weshop/shop/WsShopCategories), by the action's "&shopId=". */
	public static ShopCategoriesResponse loadShop(Context context, String params) throws IOException, JsonException {
		// params supplies its own "&shopId=". This is the one call here whose last flag is fixed
		// to false, and its reply may come from cache.
		return new ShopCategoriesResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "")
				+ "/weshop/shop/WsShopCategories." + UrlConfig.extension + "?" + params + UrlConfig.getCommonParams(context), 0,
				true, false));
	}

	/** A user's information (/weshop/user/WsUserInfo), the signed-in user's without "&hpUid=". */
	public static UserInfoResult getUserInfo(Context context, String params) throws IOException, JsonException {
		return new UserInfoResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsUserInfo."
				+ UrlConfig.extension + "?" + params + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** A page of a user's home page ("&hpUid=") (/weshop/user/WsHomePage). */
	public static HomePageResult getHomePage(Context context, String params, int page, int pageSize)
			throws IOException, JsonException {
		// params must name the user with "&hpUid=". Paging is added after it.
		return new HomePageResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsHomePage."
				+ UrlConfig.extension + "?" + params + "&Page=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context),
				0, false, true));
	}

	/** The price of a buy-now order for a quantity and a receiver (/weshop/order/WsOrderPrice). */
	public static OrderPriceResult queryOrderPrice(Context context, long goodsId, int quantity, long addressId, long specId)
			throws IOException, JsonException {
		// Count is the quantity, and SkuId the chosen spec of the goods.
		return new OrderPriceResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderPrice."
				+ UrlConfig.extension + "?ItemId=" + goodsId + "&Count=" + quantity + "&ReceiverId=" + addressId + "&SkuId=" + specId
				+ UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** Shows a progress dialog with a message. */
	public static android.app.Dialog showProgress(Context context, String title, String message, boolean cancelable) {
		// An indeterminate spinner; cancelable decides whether the back key closes it.
		return android.app.ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** Shows a message in a dialog with an OK button. */
	public static void showAlert(Context context, String title, String message, int icon) {
		// With no listener, OK only closes the dialog.
		new android.app.AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.zhui.client2639403.R.string.action_ok, null).show();
	}

	/** The signed-in user's cart, by shop (/weshop/order/WsShopCartList). */
	public static ApiResponse getCart(Context context) throws IOException, JsonException {
		return new ApiResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartList."
				+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** The signed-in user's receiver addresses (/weshop/user/WsReceiverList). */
	public static ReceiverInfo2 loadReceivers(Context context) throws IOException, JsonException {
		return new ReceiverInfo2(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverList."
				+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** Saves a changed receiver address (/weshop/user/WsReceiverSave). */
	public static ActionResult saveReceiver(Context context, ReceiverInfo info) throws IOException, JsonException {
		// The region ids go unencoded. Postcode, address, name and mobile are encoded, and only
		// the reply's StatusInfo is kept.
		return new ActionResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverSave."
				+ UrlConfig.extension + "?ID=" + info.id + "&Province=" + info.province + "&City=" + info.city + "&District="
				+ info.district + "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8") + "&address="
				+ URLEncoder.encode(info.address, "UTF-8") + "&receiverName=" + URLEncoder.encode(info.receiverName, "UTF-8")
				+ "&mobileNumber=" + URLEncoder.encode(info.mobileNumber, "UTF-8") + "&IsDefault=" + info.isDefault
				+ UrlConfig.getCommonParams(context), 0, false, true).getObject("StatusInfo"));
	}

	/** The regions under a region (/weshop/user/WsCityList); 1 gives the provinces. */
	public static CityListResult loadCities(Context context, int parentId) throws IOException, JsonException {
		return new CityListResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsCityList."
				+ UrlConfig.extension + "?ParentID=" + parentId + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** A page of the user's orders, by the filter ("FilterType=0" for all) (/weshop/order/WsOrderList). */
	public static OrderResult getOrderList(Context context, String filter, int pageSize, int page)
			throws IOException, JsonException {
		// filter is the first query parameter, so it carries no leading "&".
		return new OrderResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderList."
				+ UrlConfig.extension + "?" + filter + "&PageSize=" + pageSize + "&Page=" + page
				+ UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** One order in full, by its action's parameters (/weshop/order/WsOrderDetail). */
	public static OrderInfo getOrderDetail(Context context, String params) throws IOException, JsonException {
		return new OrderInfo(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderDetail."
				+ UrlConfig.extension + "?" + params + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** An order's parcels and the trace of one of them (/weshop/order/WsOrderLogistic). */
	public static LogisticResult getLogistic(Context context, String params) throws IOException, JsonException {
		return new LogisticResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic."
				+ UrlConfig.extension + "?" + params + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** A page of the user's latest conversations (/weshop/user/WsMsgList). */
	public static MessageListResult loadMessageList(Context context, int pageSize, int page) throws IOException, JsonException {
		return new MessageListResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgList."
				+ UrlConfig.extension + "?PageSize=" + pageSize + "&Page=" + page + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** A page of the chat that the parameters name ("&ToUID="), the newest first (/weshop/user/WsMsgHistory). */
	public static MessageHistoryResult getMessageHistory(Context context, String params, int pageSize, int page)
			throws IOException, JsonException {
		// params must carry "&ToUID=" of the other user.
		return new MessageHistoryResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgHistory."
				+ UrlConfig.extension + "?" + params + "&PageSize=" + pageSize + "&Page=" + page + UrlConfig.getCommonParams(context),
				0, false, true));
	}

	/** A page of the comments on a goods ("&ItemID=") (/weshop/item/WsCommentList). */
	public static CommentPage getComments(Context context, String params, int page, int pageSize)
			throws IOException, JsonException {
		return new CommentPage(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentList."
				+ UrlConfig.extension + "?" + params + "&Page=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context),
				0, false, true));
	}

	/** A page of the reviews of a goods by its buyers ("&ItemID=") (/weshop/item/WsReviewList). */
	public static CommentPage getGoodsComments(Context context, String params, int page, int pageSize)
			throws IOException, JsonException {
		return new CommentPage(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsReviewList."
				+ UrlConfig.extension + "?" + params + "&Page=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context),
				0, false, true));
	}

	/** Deletes one of the signed-in user's comments (/weshop/item/WsCommentDel). */
	public static ActionResult deleteComment(Context context, long commentId) throws IOException, JsonException {
		// Only the reply's StatusInfo is kept.
		return new ActionResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentDel."
				+ UrlConfig.extension + "?CommentID=" + commentId + UrlConfig.getCommonParams(context), 0, false, true)
				.getObject("StatusInfo"));
	}

	/** A page of the feed of the users that the signed-in user follows (/weshop/user/WsFriendDynamic). */
	public static FriendDynamicResult getFriendDynamics(Context context, int page, int pageSize) throws IOException, JsonException {
		return new FriendDynamicResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic."
				+ UrlConfig.extension + "?Page=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** Whether there is news for the user: how much, and what to tell. */
	public static final class News {
		public final int count;
		public final String message;

		News(JsonNode node) {
			// No status is read here; the reply's count and message are taken as they come.
			this.count = node.getInt("Count");
			this.message = node.getString("Message");
		}
	}

	/** Asks for news (/utility/CheckNew). */
	public static News checkNews(Context context) throws IOException, JsonException {
		// Not cached, so every check asks the server again.
		return new News(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/utility/CheckNew."
				+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** A shop item as its page shows it, with the number of its views. */
	public static final class Commodity {
		public final String name;
		public final String price;
		public final String imageUrl;
		public final int views;

		Commodity(JsonNode node) {
			this.name = node.getString("Title");
			this.price = node.getString("Price");
			this.imageUrl = node.getString("ImageUrl");
			this.views = node.getInt("Views");
		}
	}

	/** Counts a view of a shop item (/weshop/item/WsItemView) and gives the item. */
	public static Commodity viewCommodity(Context context, String itemId) throws IOException, JsonException {
		// Not cached, because each call counts a view.
		JsonNode reply = HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsItemView."
				+ UrlConfig.extension + "?ItemID=" + itemId + UrlConfig.getCommonParams(context), 0, false, true);
		ActionResult status = new ActionResult(reply.getObject("StatusInfo"));
		// Unlike the other calls, a failed status throws, so callers see the server's message as
		// an IOException.
		if (!status.success) {
			throw new IOException(status.message);
		}
		// Only the reply's "Item" object becomes the commodity.
		return new Commodity(reply.getObject("Item"));
	}

	/** Follows a user, or stops following (/weshop/user/WsUserFollow). */
	public static ActionResult follow(Context context, String userId, boolean follow) throws IOException, JsonException {
		// Follow is sent as 1 to follow and 0 to stop.
		return new ActionResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsUserFollow."
				+ UrlConfig.extension + "?hpUid=" + userId + "&Follow=" + (follow ? 1 : 0)
				+ UrlConfig.getCommonParams(context), 0, false, true).getObject("StatusInfo"));
	}

	/** A group of actions by its id (/content/ActionGroup). */
	public static ShareGroup loadGroup(Context context, int groupId, boolean useCaches,
			boolean followRedirects) throws IOException, JsonException {
		JsonNode reply = HttpClient.request(context, UrlConfig.getBaseUrl(context, "")
				+ "/content/ActionGroup." + UrlConfig.extension + "?GroupID=" + groupId
				+ UrlConfig.getCommonParams(context), 0, useCaches, followRedirects);
		// Only the reply's "ActionGroup" object is read; its status is not.
		return new ShareGroup(reply.getObject("ActionGroup"));
	}

	/** One action by its id (/content/ActionItem). */
	public static ShareItemResponse loadItem(Context context, boolean useCaches, int itemId)
			throws IOException, JsonException {
		// The item goes in as AIID.
		return new ShareItemResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "")
				+ "/content/ActionItem." + UrlConfig.extension + "?AIID=" + itemId
				+ UrlConfig.getCommonParams(context), 0, useCaches, true));
	}
}
