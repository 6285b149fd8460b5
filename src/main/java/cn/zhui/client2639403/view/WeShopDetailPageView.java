/*
 * Fills a scrolling goods page from a DetailResult in setDetail. That method must run before any
 * listener fires, since the static accessors read the fields it sets. Listener classes and tasks
 * elsewhere receive this view and reach its widgets and state (detail, tasks, adapters, reply
 * target) through those accessors. The quantity picker drives the total through
 * PriceChangeListener, the tabs toggle three panels, and replyTo primes the input with a reply
 * target. Detaching from the window runs CancelTasksCallback.onCancel before the framework
 * detaches the view.
 */
package cn.zhui.client2639403.view;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MyRange;
import unnamed.ActionItem;
import unnamed.CancelTasksCallback;
import unnamed.CartCountTask;
import unnamed.CommentAdapter;
import unnamed.CommentItem;
import unnamed.DetailResult;
import unnamed.FavoriteClickListener;
import unnamed.FavoriteUserAdapter;
import unnamed.LoadingDialog;
import unnamed.OpenHomepageClickListener;
import unnamed.OpenProfileClickListener;
import unnamed.ShopContactClickListener;
import unnamed.OpenShopClickListener;
import unnamed.OpenTabOneClickListener;
import unnamed.OpenTabThreeClickListener;
import unnamed.OpenTabTwoClickListener;
import unnamed.ShopContactClickListener2;
import unnamed.MoreCommentsClickListener;
import unnamed.BuyClickListener;
import unnamed.PicturesClickListener;
import unnamed.PriceChangeListener;
import unnamed.CommentPostClickListener;
import unnamed.ShareClickListener2;
import unnamed.ShopDetailLoader;
import unnamed.StockLoadTask;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;

/**
 * A shop item's page (extra WeShopItemInfo): pictures, name, price, stock and the cart badge; the
 * quantity sets the total; buy, favourite, comment or reply, the shop and its people, links,
 * pictures and share. Tabs show the comments (0), the shop (1) or the links (2).
 */
public class WeShopDetailPageView extends ScrollView {
	/**
	 * Bound to the main looper; getUiHandler hands it to code that needs to post back to the UI
	 * thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private DetailResult detail;
	private ActionItem shareAction;
	/**
	 * Running tasks are kept in fields so other classes can store and reach them through the
	 * getters and setters, e.g. from CancelTasksCallback on detach.
	 */
	private CartCountTask cartCountTask;
	private StockLoadTask stockLoadTask;
	private AsyncTask favoriteTask;
	private AsyncTask loadTask;
	private CommentAdapter commentAdapter;
	private FavoriteUserAdapter favoriteAdapter;
	private Dialog progressDialog;
	private long replyCommentId;
	private long replyUserId;
	private String replyPrefix;

	public WeShopDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_detail, this);
	}

	/**
	 * Call once with a fully loaded result. goods, shop, comments, links and their lists are read
	 * without null checks, so a missing part throws here.
	 */
	public void setDetail(BaseActivity activity, ActionItem actionItem, DetailResult detail) {
		this.activity = activity;
		this.detail = detail;
		this.shareAction = actionItem;
		this.progressDialog = LoadingDialog.create(activity);
		DetailResult.Goods goods = detail.goods;
		text(R.id.detailTitle, goods.title);
		// Symbol and price string are joined as they are, e.g. "$" + "12.50" gives "$12.50".
		text(R.id.detailPrice, goods.currency.symbol + goods.price);
		text(R.id.detailShop, detail.shop.name);
		// Only the first picture is shown here; with no pictures, the image keeps its layout
		// default.
		if (goods.images.size() > 0) {
			activity.imageLoader.display(activity, goods.images.get(0), (ImageView) findViewById(R.id.detailImage),
					activity.defaultImage, 0, 0, null, 0);
		}
		MyRange quantity = getQuantityPicker(this);
		// The quantity cannot exceed the stock, e.g. stock 5 caps the picker at 5.
		quantity.setMax(goods.stock);
		quantity.setOnChange(new PriceChangeListener(this));
		// Called once by hand with 1, so the total is set for one item before the picker is first
		// changed.
		new PriceChangeListener(this).onValueChanged(1);
		getFavoriteIcon(this).setImageResource(goods.favorited ? R.drawable.ico_goods_star : R.drawable.ico_goods_starhl);
		getFavoriteIcon(this).setOnClickListener(new FavoriteClickListener(this));
		this.favoriteAdapter = new FavoriteUserAdapter(this, goods.favoriteUsers);
		getFavoriteGrid(this).setAdapter(this.favoriteAdapter);
		// The favourites heading is hidden when no favourite users came with the goods.
		getFavoriteTitle(this).setVisibility(goods.favoriteUsers.isEmpty() ? GONE : VISIBLE);
		// The more button appears only above 6 favourites in all: a count of 7 shows it, 6 hides
		// it.
		getMoreFavoritesButton(this).setVisibility(goods.favoriteCount > 6 ? VISIBLE : GONE);
		this.commentAdapter = new CommentAdapter(this, detail.comments.items);
		getCommentList(this).setAdapter(this.commentAdapter);
		findViewById(R.id.detailBuy).setOnClickListener(new BuyClickListener(this));
		findViewById(R.id.detailShop).setOnClickListener(new OpenShopClickListener(this));
		findViewById(R.id.detailOwner).setOnClickListener(new OpenHomepageClickListener(this));
		findViewById(R.id.detailSeller).setOnClickListener(new OpenProfileClickListener(this));
		findViewById(R.id.detailContact).setOnClickListener(new ShopContactClickListener(this));
		findViewById(R.id.detailContact2).setOnClickListener(new ShopContactClickListener2(this));
		findViewById(R.id.detailMoreComments).setOnClickListener(new MoreCommentsClickListener(this));
		findViewById(R.id.detailPictures).setOnClickListener(new PicturesClickListener(this));
		findViewById(R.id.detailShare).setOnClickListener(new ShareClickListener2(this));
		findViewById(R.id.detailSend).setOnClickListener(new CommentPostClickListener(this));
		findViewById(R.id.detailTabShop).setOnClickListener(new TabOneClickListener(this));
		findViewById(R.id.detailTabLinks).setOnClickListener(new TabTwoClickListener(this));
		// The comments tab calls setTab directly, while the shop and links tabs go through their
		// own listener classes.
		findViewById(R.id.detailTabComments).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setTab(0);
			}
		});
		// Parallel arrays: listener i and view i serve link i, so their orders must match.
		View.OnClickListener[] links = { new OpenTabOneClickListener(this), new OpenTabTwoClickListener(this),
				new OpenTabThreeClickListener(this) };
		int[] linkViews = { R.id.detailLink1, R.id.detailLink2, R.id.detailLink3 };
		for (int i = 0; i < linkViews.length; i++) {
			TextView link = (TextView) findViewById(linkViews[i]);
			// At most three links show. With two links, the third view is hidden and gets no
			// listener; links beyond three are ignored.
			link.setVisibility(i < detail.links.size() ? VISIBLE : GONE);
			if (i < detail.links.size()) {
				link.setText(detail.links.get(i).title);
				link.setOnClickListener(links[i]);
			}
		}
		// The page always opens on the comments tab.
		setTab(0);
		// Further loading for this result is handed to ShopDetailLoader once the widgets are
		// filled and wired.
		new ShopDetailLoader(this, detail).loadDetails();
		TextView stock = (TextView) findViewById(R.id.detailStock);
		stock.setText(activity.getString(R.string.stock_label, goods.stock));
		// The stock text is always set but is shown only while MyApplication.showStock is on.
		stock.setVisibility(MyApplication.showStock ? VISIBLE : GONE);
	}

	/**
	 * The id must name a TextView in the inflated layout, or the cast fails.
	 */
	private void text(int id, String value) {
		((TextView) findViewById(id)).setText(value);
	}

	/** Shows a tab: 0 the comments, 1 the shop and its people, 2 the links. */
	public void setTab(int tab) {
		// Any other value, e.g. 3, hides all three panels.
		findViewById(R.id.detailCommentsPanel).setVisibility(tab == 0 ? VISIBLE : GONE);
		findViewById(R.id.detailShopPanel).setVisibility(tab == 1 ? VISIBLE : GONE);
		findViewById(R.id.detailLinksPanel).setVisibility(tab == 2 ? VISIBLE : GONE);
	}

	@Override
	protected void onDetachedFromWindow() {
		// The cancel callback runs first, while the view is still attached, and only then does the
		// framework detach it.
		new CancelTasksCallback(this).onCancel();
		super.onDetachedFromWindow();
	}

	/** Answers a comment: "@name:" goes into the input. */
	public static void replyTo(WeShopDetailPageView view, CommentItem comment) {
		// Stored so code that posts the comment can read the target through getReplyCommentId and
		// getReplyUserId.
		view.replyCommentId = comment.commentId;
		view.replyUserId = comment.userId;
		// E.g. a userName of x gives "@x:".
		view.replyPrefix = "@" + comment.userName + ":";
		getCommentInput(view).setText(view.replyPrefix);
		// The cursor goes after the prefix, so typing continues the reply.
		getCommentInput(view).setSelection(getCommentInput(view).getText().length());
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		// Only the activity and message are used; the toast shows for the long duration.
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

	/** The favourite users have changed: the grid is shown again. */
	public static void onFavoriteFinished(WeShopDetailPageView view) {
		view.favoriteTask = null;
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static DetailResult getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static TextView getCartTarget(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.detailCartCount);
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
		view.cartCountTask = task;
	}

	public static StockLoadTask getStockLoadTask(WeShopDetailPageView view) {
		return view.stockLoadTask;
	}

	public static void setStockLoadTask(WeShopDetailPageView view, StockLoadTask task) {
		view.stockLoadTask = task;
	}

	public static AsyncTask getFavoriteTask(WeShopDetailPageView view) {
		return view.favoriteTask;
	}

	public static AsyncTask getLoadTask(WeShopDetailPageView view) {
		return view.loadTask;
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static FavoriteUserAdapter getFavoriteAdapter(WeShopDetailPageView view) {
		return view.favoriteAdapter;
	}

	public static void setFavoriteAdapter(WeShopDetailPageView view, FavoriteUserAdapter adapter) {
		view.favoriteAdapter = adapter;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return (EditText) view.findViewById(R.id.detailCommentInput);
	}

	public static ListView getCommentList(WeShopDetailPageView view) {
		return (ListView) view.findViewById(R.id.detailComments);
	}

	public static GridView getFavoriteGrid(WeShopDetailPageView view) {
		return (GridView) view.findViewById(R.id.detailFavorites);
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
		return (ImageView) view.findViewById(R.id.detailFavorite);
	}

	public static View getFavoriteTitle(WeShopDetailPageView view) {
		return view.findViewById(R.id.detailFavoritesTitle);
	}

	public static View getMoreFavoritesButton(WeShopDetailPageView view) {
		return view.findViewById(R.id.detailMoreFavorites);
	}

	public static long getGoodsId(WeShopDetailPageView view) {
		// Throws if setDetail has not run, since detail is still null.
		return view.detail.goods.id;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Dialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return (MyRange) view.findViewById(R.id.detailQuantity);
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopDetailPageView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long id) {
		view.replyUserId = id;
	}

	public static ActionItem getShareAction(WeShopDetailPageView view) {
		return view.shareAction;
	}

	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.detailTotal);
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		// The price is kept as text; "12.50" parses to 12.5, and a non-numeric price throws
		// NumberFormatException.
		return Double.parseDouble(view.detail.goods.price);
	}
}
