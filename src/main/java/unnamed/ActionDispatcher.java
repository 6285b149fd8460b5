package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.HtmlModeActivity;
import cn.zhui.client2639403.ImageViewDialogActivity;
import cn.zhui.client2639403.MediaPlayerActivity;
import cn.zhui.client2639403.WeShopArgueActivity;
import cn.zhui.client2639403.component.LayoutRelative;

/**
 * Runs an action: by its type, starts the task that loads what the action opens, or the server
 * call that it makes.
 */
public final class ActionDispatcher {
	/** A server action (/action/Result), whose reply names the actions to run next. */
	public static final int TYPE_SERVER_ACTION = 1;
	/** A group of actions by id (ActionID): the first opens with the others beside it. */
	public static final int TYPE_ACTION_GROUP = 2;
	/** One action by id (ActionID), loaded from the server. */
	public static final int TYPE_ACTION_ITEM = 3;
	/** A shared action by its share id (ActionParam). */
	public static final int TYPE_SHARED_ITEM = 4;

	/** A module page (Target: the page id), opened by ActionTask. */
	public static final int TYPE_MODULE_PAGE = 5;

	/** A web page (ActionParam: its address) in HtmlModeActivity. */
	public static final int TYPE_WEB_PAGE = 6;
	/** A clip (ActionParam: its address) in MediaPlayerActivity. */
	public static final int TYPE_MEDIA = 7;
	/** A picture (ActionParam: its address) in ImageViewDialogActivity. */
	public static final int TYPE_IMAGE = 8;

	/** A form (ActionView), loaded by ActionViewLoadTask. */
	public static final int TYPE_FORM = 9;

	/** A content list (ListLoadTask), shown by its list type. */
	public static final int TYPE_LIST = 10;
	/** The platform's information list (ListInfoTask). */
	public static final int TYPE_LIST_INFO = 11;
	/** The user's favourite items (ListLoadTask2). */
	public static final int TYPE_FAVOURITES = 12;

	/** A person's page (Target: the person's id), which loads itself. */
	public static final int TYPE_PERSON = 13;

	/** A commodity's page (Target: the item id). */
	public static final int TYPE_COMMODITY = 14;

	/** A shop item's page (SourceID: the item id), loaded by DetailPageLoadTask. */
	public static final int TYPE_ITEM_DETAIL = 200001;

	/** A shop's home (ActionParam: "&shopId="). */
	public static final int TYPE_SHOP_HOME = 200010;

	/** Sign-in with a phone number and a code that the server sends (WeShopLoginView). */
	public static final int TYPE_PHONE_LOGIN = 200006;
	/** The signed-in user's information (WeShopUserInfoView). */
	public static final int TYPE_USER_INFO = 200008;

	/** The user's cart (WeShopCartView), loaded by ShopCartTask. */
	public static final int TYPE_CART = 230;

	/** Buys one goods now (ActionParam: "&ItemId="): the order to confirm, by OrderConfirmTask. */
	public static final int TYPE_BUY_NOW = 200011;
	/** Pays an order (ActionParam: "&TID=") in WeShopPayActivity, by PayTask. */
	public static final int TYPE_PAY = 233;
	/** The user's orders (ActionParam: "&FilterType=", 0 for all) (WeShopMyOrderView), by MyOrderTask. */
	public static final int TYPE_MY_ORDERS = 232;
	/** One order (ActionParam: "&TID=") (WeShopOrderDetailPage), by OrderDetailTask. */
	public static final int TYPE_ORDER_DETAIL = 234;
	/** Closes an unpaid order (OrderCloseTask); from the order list, the list shows again in place. */
	public static final int TYPE_ORDER_CLOSE = 235;
	/** Reminds the seller to ship an order (SendGoodsNotifyTask). */
	public static final int TYPE_REMIND_SHIP = 236;
	/** An order's parcels and their traces (WeShopLogisticView), by LogisticTask. */
	public static final int TYPE_LOGISTICS = 244;
	/** A complaint about an order (WeShopArgueActivity). */
	public static final int TYPE_COMPLAINT = 245;
	/** Messages (LoadActionTask): the chat with one user (ActionParam "&ToUID="), else the latest conversations. */
	public static final int TYPE_MESSAGES = 240;
	/** A user's home page (ActionParam "&hpUid=") (WeShopPersonalCenterView), by HomePageLoadTask. */
	public static final int TYPE_HOME_PAGE = 200009;
	/** The comments on a goods ("&ItemID=") (WeShopCommentListView), by LoadCommentsTask. */
	public static final int TYPE_COMMENTS = 221;
	/** The reviews of a goods by its buyers ("&ItemID="), which can be liked (WeShopCommentListView). */
	public static final int TYPE_REVIEWS = 222;
	/** The feed of the users that the signed-in user follows (WeShopFriendDynamicView), by FriendDynamicTask. */
	public static final int TYPE_FRIEND_FEED = 241;
	/** The device's pictures to choose photos from (WeShopAlbumView); the evaluation opens it. */
	public static final int TYPE_ALBUM = 200007;
	/** The photos of an evaluation of goods (ActionParam "&ItemID=") (WeShopEvaluationView). */
	public static final int TYPE_EVALUATION = 200012;
	/** The end of a purchase (WeShopFinishView). */
	public static final int TYPE_FINISH = 200003;

	/** The user's receiver addresses (WeShopReceiverAddressMgtView), loaded by ReceiverAddressTask. */
	public static final int TYPE_RECEIVERS = 210;
	/** A new receiver address, and a change to one (WeShopReceiverAddressAddView). */
	public static final int TYPE_RECEIVER_ADD = 211;
	public static final int TYPE_RECEIVER_EDIT = 213;
	/** One receiver address (WeShopReceiverAddressDetailView). */
	public static final int TYPE_RECEIVER_DETAIL = 200004;
	/** One level of the city picker (WeShopSelectCityView). */
	public static final int TYPE_CITY_PICKER = 200005;

	/** The screen that BaseActivity builds by itself for an action type, by its extra. */
	private static final java.util.Map<Integer, String> SCREENS = new java.util.HashMap<Integer, String>();

	static {
		// Every type that dispatch sends through SCREENS.get needs an entry here, since the entry
		// is the extra BaseActivity reads.
		SCREENS.put(TYPE_PERSON, "PersonPage");
		SCREENS.put(TYPE_COMMODITY, "Commodity");
		SCREENS.put(TYPE_PHONE_LOGIN, "PhoneLogin");
		SCREENS.put(TYPE_USER_INFO, "UserInfo");
	}

	/** The UI thread's handler, for work that ends off it. */
	public static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The short form: no extra parameters and no container, so the action opens in a screen of its
	 * own.
	 */
	public static void dispatch(Context context, ActionItem item, InnerItem inner) {
		dispatch(context, item, "", inner, null);
	}

	/**
	 * Runs an action with extra query parameters for its request, in a screen of its own or, with
	 * a container, embedded in it.
	 */
	public static void dispatch(Context context, ActionItem item, String extraParam, InnerItem inner,
			LayoutRelative container) {
		// Checked before the type. An action with targetType 20 always opens its ActionParam as a
		// web page, and extraParam is not added.
		if (item.targetType == 20) {
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("Url", item.actionParam));
			return;
		}
		// The server action, shared item and complaint cases cast the context, so they need an
		// Activity.
		switch (item.type) {
		case TYPE_SERVER_ACTION:
			// The query is the ActionParam with extraParam after it. The new loading dialog is
			// handed over but, unlike in post, not shown here.
			new ResultFetchThread(null, (Activity) context, item, item.actionParam + extraParam, inner,
					LoadingDialog.create(context)).start();
			break;
		case TYPE_ACTION_GROUP:
			new ItemsLoadTask(context).execute(item.actionId, false);
			break;
		case TYPE_ACTION_ITEM:
			new SingleItemLoadTask(context, item.actionId).execute();
			break;
		case TYPE_SHARED_ITEM:
			new ShareActionTask((Activity) context).execute(item.actionParam);
			break;
		case TYPE_MODULE_PAGE:
			new ActionTask(context, item, extraParam, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_FORM:
			new ActionViewLoadTask(context, item, extraParam, 0, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_LIST:
			new ListLoadTask(context, item, extraParam, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_LIST_INFO:
			new ListInfoTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_FAVOURITES:
			new ListLoadTask2(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		// BaseActivity builds the shop home from the "ShopHome" extra. Any container is not used.
		case TYPE_SHOP_HOME:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ShopHome", true).putExtra("ActionItem", item)
					.putExtra("InnerItem", inner));
			break;
		case TYPE_PERSON:
		case TYPE_COMMODITY:
		case TYPE_PHONE_LOGIN:
		case TYPE_USER_INFO:
			// The extra's name is the type's SCREENS entry, set to true.
			context.startActivity(new Intent(context, BaseActivity.class).putExtra(SCREENS.get(item.type), true)
					.putExtra("ActionItem", item).putExtra("InnerItem", inner));
			break;
		case TYPE_CART:
			new ShopCartTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_BUY_NOW:
			new OrderConfirmTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_PAY:
			new PayTask(context, item).execute();
			break;
		case TYPE_MY_ORDERS:
			new MyOrderTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_ORDER_DETAIL:
			new OrderDetailTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_ORDER_CLOSE:
			new OrderCloseTask(context, item, extraParam).execute();
			break;
		case TYPE_REMIND_SHIP:
			new SendGoodsNotifyTask(context, item).execute();
			break;
		case TYPE_LOGISTICS:
			new LogisticTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_COMPLAINT:
			((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item), 60234);
			break;
		case TYPE_MESSAGES:
			new LoadActionTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_HOME_PAGE:
			new HomePageLoadTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_COMMENTS:
		case TYPE_REVIEWS:
			new LoadCommentsTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_FRIEND_FEED:
			new FriendDynamicTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_EVALUATION:
			// Opens BaseActivity with no screen extra, only the action and the inner item.
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", inner));
			break;
		case TYPE_RECEIVERS:
			new ReceiverAddressTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_ITEM_DETAIL:
			new DetailPageLoadTask(context, item, mode(context, container), inner, container, fill()).execute();
			break;
		case TYPE_WEB_PAGE:
			// Unlike the targetType 20 path, extraParam is added to the address here.
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("Url", item.actionParam + extraParam)
					.putExtra("ActionItem", item).putExtra("InnerItem", inner));
			break;
		case TYPE_MEDIA:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("Url", item.actionParam));
			break;
		case TYPE_IMAGE:
			context.startActivity(new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", item.actionParam));
			break;
		default:
			// Any other type is only logged and nothing opens.
			ApiClient.log("no screen for action type " + item.type);
		}
	}

	/**
	 * Posts values and files with a server action (a form's button): a GET with the values, or an
	 * upload when there are files. What the server answers runs next.
	 */
	public static void post(Activity activity, ActionItem item, String values, FilePart[] files) {
		// The dialog is shown before the thread starts. No InnerItem goes with a posted form.
		LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		new ResultFetchThread(files, activity, item, item.actionParam + values, null, dialog).start();
	}

	/**
	 * How a load task opens its screen: embedded in the container (below 0), for a result to the
	 * screen that runs the action (1), or on its own (0).
	 */
	private static int mode(Context context, LayoutRelative container) {
		// The container is checked first, so with one the mode is -1 even inside a BaseActivity.
		return container != null ? -1 : context instanceof BaseActivity ? 1 : 0;
	}

	/**
	 * Returns a new params object on each call, so no two tasks share one.
	 */
	private static RelativeLayout.LayoutParams fill() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	/** Runs the first of several actions with the others beside it as its group, or a single one. */
	public static void dispatchList(Context context, ArrayList<ActionItem> actions, InnerItem inner) {
		// An empty list runs nothing. With two or more, the given inner item is replaced by one
		// that holds the group.
		if (actions.size() > 1) {
			ShareGroup group = new ShareGroup();
			group.actions = actions;
			dispatch(context, actions.get(0), new InnerItem(true, group, null));
		} else if (actions.size() == 1) {
			dispatch(context, actions.get(0), inner);
		}
	}

	/**
	 * Shows a message, or the status's actions, in a dialog on the UI thread; callable from any
	 * thread.
	 */
	public static void showError(Activity activity, String message, ActionResult status) {
		// runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
		// it.
		activity.runOnUiThread(new ResultDialogTask(status, activity, message));
	}
}
