/*
 * Shows one shop's home and its item search. setup wires the search box, the list's refresh and
 * load-more callbacks and the category panel, then loads the shop on a worker thread and passes
 * the reply to showShop on the main looper. showShop fills in the shop and starts an unfiltered
 * search, and each search or further page runs a SearchItemsLoader on a new thread. The static
 * accessors take the view as an argument and read or set its query, page counters, flags and row
 * lists, so code outside the class that is given this view can share that state. setup must run
 * before the other instance methods, since it creates the progress dialog and the category panel.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.XListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogDismissListener2;
import unnamed.ItemInfo;
import unnamed.LayoutParamsApplier;
import unnamed.LoadingDialog;
import unnamed.SearchBoxFocusResetListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsLoader;
import unnamed.SearchResultAdapter;
import unnamed.SearchTouchLoggingListener;
import unnamed.ShopCategoriesResponse;
import unnamed.ShopCategoryPanel;
import unnamed.ShopInfo;
import unnamed.ShopViewUpdater;
import unnamed.SoftInputToggleTask;
import unnamed.XListListener;

/**
 * A shop's home (action type 200010, "&shopId="): its items two a row, 20 a page as the list
 * scrolls; the category panel or a word in the search box finds items.
 */
public class WeShopShopHomeView extends FrameLayout {
	/**
	 * Bound to the main looper, so work posted here from the loading threads runs on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ShopInfo shopInfo;
	private ShopCategoryPanel categoryPanel;
	private Dialog progressDialog;
	private SearchResultAdapter adapter;
	/**
	 * Not final: setRows swaps in a new list rather than editing this one; each entry is a pair,
	 * its second item null for an odd last item.
	 */
	private ArrayList<ItemInfo[]> rows = new ArrayList<ItemInfo[]>();
	/**
	 * Final, so callers of getAllItems keep the same list; searchItems clears it for each new
	 * query.
	 */
	private final ArrayList<ItemInfo> allItems = new ArrayList<ItemInfo>();
	private int categoryId;
	/**
	 * Keyword and tag start empty, the same values as the first, unfiltered search from showShop.
	 */
	private String keyword = "";
	private String tag = "";
	/**
	 * searchItems sets newSearch and rebuildAll to true; only their setters turn them off, and
	 * rebuildAll decides in setRows whether a page replaces or extends the rows.
	 */
	private boolean newSearch;
	private boolean rebuildAll;
	private boolean searchEditing;
	/**
	 * Counts from 1: a new search resets it to 1, and load-more raises it before its loader
	 * starts.
	 */
	private int currentPage = 1;
	/**
	 * Stays 0 until setPageCount is called.
	 */
	private int pageCount;

	public WeShopShopHomeView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_shop_home, this);
	}

	public void setup(final BaseActivity activity, final ActionItem actionItem) {
		this.activity = activity;
		this.progressDialog = LoadingDialog.create(activity);
		// IME_ACTION_SEARCH gives the keyboard a search key, whose press reaches the editor-action
		// listener set just before.
		getSearchEditText(this).setOnEditorActionListener(new SearchEditorActionListener(this));
		getSearchEditText(this).setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		getListView(this).setOnTouchListener(new SearchBoxFocusResetListener(this));
		getSearchEditText(this).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				editSearch();
			}
		});
		// Replaces whatever touch handler the activity held before.
		activity.touchHandler = new SearchTouchLoggingListener(this);
		getListView(this).setXListListener(new XListListener() {
			@Override
			public void onRefresh() {
				// A refresh reruns the stored query through searchItems, so the loaded items are
				// dropped and paging starts again at page 1.
				searchItems(WeShopShopHomeView.this.categoryId, WeShopShopHomeView.this.tag, WeShopShopHomeView.this.keyword);
			}

			@Override
			public void onLoadMore() {
				// Unlike searchItems, this leaves allItems and both flags as they are and passes
				// the stored query unchanged; after the first page, currentPage goes from 1 to 2
				// here.
				WeShopShopHomeView.this.currentPage++;
				WeShopShopHomeView.this.progressDialog.show();
				new Thread(new SearchItemsLoader(WeShopShopHomeView.this, WeShopShopHomeView.this.categoryId,
						WeShopShopHomeView.this.tag, WeShopShopHomeView.this.keyword)).start();
			}
		});
		this.categoryPanel = new ShopCategoryPanel(this, activity);
		((FrameLayout) findViewById(R.id.shopPanelFrame)).addView(this.categoryPanel);
		findViewById(R.id.shopCategories).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				WeShopShopHomeView.this.categoryPanel.show();
			}
		});
		// Shown before the thread starts; showShop dismisses it on success, and the catch below on
		// failure.
		this.progressDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// loadShop is a blocking server call, which is why it runs on this worker
					// thread.
					final ShopCategoriesResponse shop = ApiClient.loadShop(activity, actionItem.actionParam);
					// Posted so that showShop touches views only on the UI thread.
					WeShopShopHomeView.this.handler.post(new Runnable() {
						@Override
						public void run() {
							showShop(shop);
						}
					});
				} catch (Exception e) {
					WeShopShopHomeView.this.progressDialog.dismiss();
					unnamed.ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}).start();
	}

	/** A tap on the search box: it widens, takes the focus and the keyboard shows. */
	private void editSearch() {
		EditText search = getSearchEditText(this);
		// Without focusable-in-touch-mode, requestFocus on a touch screen would not take the
		// focus.
		search.setFocusableInTouchMode(true);
		search.requestFocus();
		this.searchEditing = true;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) search.getLayoutParams();
		// The widened params take effect once LayoutParamsApplier runs on the UI thread.
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		this.handler.post(new LayoutParamsApplier(this, params));
		// A daemon Timer runs SoftInputToggleTask once, 200 ms from now, on its own thread.
		new Timer(true).schedule(new SoftInputToggleTask(this), 200);
	}

	private void showShop(ShopCategoriesResponse shop) {
		// Dismissed first, so it closes on a failed reply too; a failure shows the message and
		// returns, leaving shopInfo null and starting no search.
		this.progressDialog.dismiss();
		if (!shop.statusInfo.success) {
			showMessage(this, this.activity, shop.statusInfo.message);
			return;
		}
		this.shopInfo = shop.shop;
		this.activity.showHeader(shop.title, null);
		this.categoryPanel.setCategories(this.activity, shop.items);
		this.handler.post(new ShopViewUpdater(this));
		// Category 0, empty tag and empty keyword: all of the shop's items.
		searchItems(0, "", "");
	}

	/** A new search: items of a category (0 all), with a tag and a word, from the first page. */
	public void searchItems(long categoryId, String tag, String keyword) {
		// The field keeps the id as an int, while the loader below is given the long as passed.
		this.categoryId = (int) categoryId;
		this.tag = tag;
		this.keyword = keyword;
		// The old items, page and flags are reset before the thread starts, so the loader begins
		// from page 1 of the new query.
		this.allItems.clear();
		this.currentPage = 1;
		this.rebuildAll = true;
		this.newSearch = true;
		this.progressDialog.show();
		new Thread(new SearchItemsLoader(this, categoryId, tag, keyword)).start();
	}

	/** The list after a page: its footer shows while there are more pages. */
	public static void updateView(WeShopShopHomeView view) {
		getListView(view).updateFooter();
	}

	public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener2(view)).show();
	}

	/** Items two a row. */
	public static ArrayList<ItemInfo[]> buildRows(WeShopShopHomeView view, ArrayList<ItemInfo> items) {
		ArrayList<ItemInfo[]> rows = new ArrayList<ItemInfo[]>();
		// Five items give the rows [0,1], [2,3] and [4,null]; an empty list gives no rows.
		for (int i = 0; i < items.size(); i += 2) {
			rows.add(new ItemInfo[] { items.get(i), i + 1 < items.size() ? items.get(i + 1) : null });
		}
		return rows;
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ShopCategoryPanel getCategoryPanel(WeShopShopHomeView view) {
		return view.categoryPanel;
	}

	public static EditText getSearchEditText(WeShopShopHomeView view) {
		return (EditText) view.findViewById(R.id.shopSearch);
	}

	public static void setSearchEditing(WeShopShopHomeView view, boolean editing) {
		view.searchEditing = editing;
	}

	public static int getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView view, int id) {
		view.categoryId = id;
	}

	public static String getKeyword(WeShopShopHomeView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static boolean isNewSearch(WeShopShopHomeView view) {
		return view.newSearch;
	}

	public static void setNewSearch(WeShopShopHomeView view, boolean newSearch) {
		view.newSearch = newSearch;
	}

	public static boolean isRebuildAll(WeShopShopHomeView view) {
		return view.rebuildAll;
	}

	public static void setRebuildAll(WeShopShopHomeView view, boolean rebuild) {
		view.rebuildAll = rebuild;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopShopHomeView view) {
		return view.progressDialog;
	}

	public static SearchResultAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopShopHomeView view, SearchResultAdapter adapter) {
		view.adapter = adapter;
	}

	public static XListView getListView(WeShopShopHomeView view) {
		return (XListView) view.findViewById(R.id.shopItems);
	}

	public static ArrayList<ItemInfo[]> getRows(WeShopShopHomeView view) {
		return view.rows;
	}

	/**
	 * The rows of a page: all of them after a new search, else the page's rows after the others.
	 * Called on the loading thread, so the list that the adapter shows is not changed here.
	 */
	public static void setRows(WeShopShopHomeView view, ArrayList<ItemInfo[]> rows) {
		if (view.rebuildAll) {
			view.rows = rows;
		} else {
			// The held list is copied before appending, so its instance is left as it was; with 10
			// rows held and 10 new ones, view.rows becomes a new list of 20.
			ArrayList<ItemInfo[]> all = new ArrayList<ItemInfo[]>(view.rows);
			all.addAll(rows);
			view.rows = all;
		}
	}

	public static ArrayList<ItemInfo> getAllItems(WeShopShopHomeView view) {
		return view.allItems;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView view, int count) {
		view.pageCount = count;
	}

	public static ShopInfo getShopInfo(WeShopShopHomeView view) {
		return view.shopInfo;
	}
}
