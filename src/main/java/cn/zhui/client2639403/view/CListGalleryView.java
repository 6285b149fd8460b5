/*
 * Builds a vertical layout with a header text above a Gallery that fills the remaining height, and
 * holds the paging and loading state that helper classes read and change through static accessors.
 * setup wires the gallery listeners and the activity callbacks, records the first result's page
 * count and runs a refresh task at once. reload resets to page one, shows the progress dialog and
 * runs the shared load task on a new thread. onLoadSuccess then hands the refresh back through
 * handler. setup must run before reload or onLoadSuccess, because handler, progressDialog and
 * activity stay null until it does.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CallbackHandler;
import unnamed.ChoiceClickListener;
import unnamed.ClearCallback;
import unnamed.GridItem;
import unnamed.ItemClickListener2;
import unnamed.ItemSelectedListener;
import unnamed.ListItem;
import unnamed.ListRefreshTask;
import unnamed.ListResult;
import unnamed.LoadTask;
import unnamed.LoadingDialog;
import unnamed.ReloadCallback;
import unnamed.UrlConfig;

/**
 * A content list as a gallery to swipe through: product banners with their price, pictures with
 * their name, or grid cells' pictures. Nearing the end of a page loads the next.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Created only in setup; onLoadSuccess posts through it, so calling that earlier throws.
	 */
	public Handler handler;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListResult result;
	private final TextView headerView;
	private final Gallery gallery;
	private final ArrayList<ListItem> listItems = new ArrayList<ListItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	/**
	 * One Runnable serves every load, and reload starts a fresh Thread on it each time.
	 */
	private final Runnable loadTask = new LoadTask(this);
	private Dialog progressDialog;
	/**
	 * Starts at 1, only nextPage advances it, and reload puts it back to 1.
	 */
	private int currentPage = 1;
	private int pageCount;
	private boolean loading;
	private boolean refreshing;
	private boolean pendingLoad;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.headerView = new TextView(context);
		addView(this.headerView);
		this.gallery = new Gallery(context);
		// A height of 0 with weight 1 gives the gallery all the height left below the header.
		addView(this.gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setup(BaseActivity activity, ActionItem actionItem, ListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.handler = new CallbackHandler(this);
		this.progressDialog = LoadingDialog.create(activity);
		this.gallery.setOnItemSelectedListener(new ItemSelectedListener(this, result));
		this.gallery.setOnItemClickListener(new ItemClickListener2(this));
		activity.refreshCallback = new ClearCallback(this);
		activity.addActionCallback(new ReloadCallback(this));
		this.result = result;
		// The first page is marked as refreshing, just as reload marks it, before the refresh task
		// runs on this thread.
		this.refreshing = true;
		// Reads result.paging, so a first result with null paging throws here.
		onPage(result);
		new ListRefreshTask(this).run();
	}

	private void onPage(ListResult page) {
		this.pageCount = page.paging.pageCount;
	}

	/** A failed page: its message with its actions, and "retry" unless it is final. */
	public void showStatus(BaseActivity activity, ActionResult status) {
		// With two actions and an incomplete status this makes 3 items, with retry at index 2. A
		// complete status with no actions gives an empty list.
		int count = status.actions.size() + (status.complete ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			items[i] = status.actions.get(i).title;
		}
		if (!status.complete) {
			items[count - 1] = activity.getString(R.string.label_retry);
		}
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ChoiceClickListener(this, status, activity, items)).show();
	}

	public void showEmpty(String header) {
		// An empty header falls back to the list_empty string, and a null header throws.
		this.headerView.setText(header.length() > 0 ? header : this.activity.getString(R.string.list_empty));
	}

	public static void applyHeader(CListGalleryView view, String header) {
		view.headerView.setText(header);
	}

	/** A page has arrived (on the loading thread): it is shown on the UI thread. */
	public static void onLoadSuccess(CListGalleryView view) {
		// Reads the stored result, so the loader must store the new page with setResult before
		// this call, or the old page count stays.
		view.onPage(view.result);
		view.handler.post(new ListRefreshTask(view));
	}

	/** Loads the gallery again from its first page. */
	public static void reload(CListGalleryView view) {
		view.refreshing = true;
		view.currentPage = 1;
		// The dialog is shown on the calling thread before the load thread starts.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static BaseActivity getHostActivity(CListGalleryView view) {
		return view.activity;
	}

	/** The list's address, with the action's ids. */
	public static String getActionUrl(CListGalleryView view) {
		// A relative path whose extension comes from UrlConfig, with the action's zid and action
		// id as query values.
		return "/content/List." + UrlConfig.extension + "?ZID=" + view.actionItem.zid + "&ActionID="
				+ view.actionItem.actionId;
	}

	public static String getParams(CListGalleryView view) {
		return view.actionItem.actionParam;
	}

	/** Banners and pictures take half the screen's width. */
	public static int getCellWidth(CListGalleryView view) {
		// For a 720-pixel screen this gives 360.
		return view.activity.screenWidth / 2;
	}

	public static int getCellHeight(CListGalleryView view) {
		return view.activity.screenWidth / 2;
	}

	public static int getImageWidth(CListGalleryView view) {
		// For a 720-pixel screen this gives an image 480 wide and 360 high.
		return view.activity.screenWidth * 2 / 3;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.activity.screenWidth / 2;
	}

	public static int getCurrentPage(CListGalleryView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.pageCount;
	}

	public static void nextPage(CListGalleryView view) {
		view.currentPage++;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static ArrayList<ListItem> getListItems(CListGalleryView view) {
		return view.listItems;
	}

	public static ArrayList<GridItem> getGridItems(CListGalleryView view) {
		return view.gridItems;
	}

	/**
	 * Returns the same list as getGridItems.
	 */
	public static ArrayList<GridItem> getItems(CListGalleryView view) {
		return view.gridItems;
	}

	public static Runnable getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static Dialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static ListResult getResult(CListGalleryView view) {
		return view.result;
	}

	public static void setResult(CListGalleryView view, ListResult result) {
		view.result = result;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(CListGalleryView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListGalleryView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setPendingLoad(CListGalleryView view, boolean pending) {
		view.pendingLoad = pending;
	}
}
