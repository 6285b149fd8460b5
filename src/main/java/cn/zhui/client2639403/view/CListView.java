/*
 * Lays out a home button, a ListView that takes the remaining height and a hidden loading footer,
 * with a scroll listener on the list. setup stores the first result and runs ListUpdateRunnable at
 * once. reload resets to page one and runs the shared ListLoadRunnable on a new thread, and
 * notifyLoaded posts the update back to the main thread. The page index, page count, loading,
 * needClear and last position are shared state that the runnables and listeners read and change
 * through static accessors. setup must run before reload, because the activity and action item are
 * set there.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DismissDialogListener;
import unnamed.GridItem;
import unnamed.ListActivityResultCallback;
import unnamed.ListHomeClickListener;
import unnamed.ListItem;
import unnamed.ListItemClickListener;
import unnamed.ListLoadRunnable;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadRunnable;
import unnamed.ListResult;
import unnamed.ListRowAdapter;
import unnamed.ListScrollListener;
import unnamed.ListUpdateRunnable;
import unnamed.PageInfo;

/**
 * A content list: its rows (or grid cells as rows), 50 a page; scrolling to the end loads the
 * next page. A failed page shows its status as a row and in a dialog of its actions.
 */
public class CListView extends LinearLayout {
	/**
	 * Bound to the main looper, so notifyLoaded can be called from the load thread.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListResult result;
	private final ListView listView;
	private final TextView footerView;
	private final ArrayList<ListItem> listItems = new ArrayList<ListItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	/**
	 * One runnable serves every load, and reload starts a fresh Thread on it each time.
	 */
	private final ListLoadRunnable loadRunnable = new ListLoadRunnable(this);
	private ListRowAdapter listAdapter;
	/**
	 * -1 means no position is recorded; reload sets it back to -1.
	 */
	private int lastPosition = -1;
	/**
	 * Stays 0 until setup or reload sets it to 1; nextPage advances it.
	 */
	private int pageIndex;
	private int pageCount;
	private boolean loading;
	private boolean needClear;
	private boolean loadError;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		Button home = new Button(context);
		home.setId(R.id.listHome);
		home.setText(R.string.menu_home);
		home.setOnClickListener(new ListHomeClickListener(this));
		addView(home, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.listView = new ListView(context);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.footerView = new TextView(context);
		this.footerView.setText(R.string.app_loading);
		// Hidden at the start; the footer is reached through getFooterView.
		this.footerView.setVisibility(GONE);
		addView(this.footerView);
		this.listView.setOnScrollListener(new ListScrollListener(this));
	}

	/** Shows the first page of the list that the load task got. */
	public void setup(BaseActivity activity, ActionItem actionItem, ListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.result = result;
		this.pageIndex = 1;
		// needClear is raised together with page 1, here and in reload, for the update runnable to
		// read.
		this.needClear = true;
		activity.addResultListener(new ListActivityResultCallback(this, actionItem));
		activity.refreshCallback = new ListReloadRunnable(this);
		activity.addActionCallback(new ListRefreshCallback(this));
		// Runs at once on the calling thread instead of being posted.
		new ListUpdateRunnable(this).run();
	}

	/** A failed page: its message in a dialog with its actions, and "more" unless it is final. */
	public void showResult(BaseActivity activity, ActionResult status) {
		// With two actions and an incomplete status this makes 3 items, with "more" at index 2. A
		// complete status shows only its actions and the cancel button.
		int count = status.actions.size() + (status.complete ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			items[i] = status.actions.get(i).title;
		}
		if (!status.complete) {
			items[count - 1] = activity.getString(R.string.load_more);
		}
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ListItemClickListener(this, status, activity, items))
				.setNegativeButton(R.string.cancel, new DismissDialogListener(this)).show();
	}

	/** The paging of a page without rows. */
	public void showPaging(PageInfo paging) {
		updatePaging(this, paging);
	}

	public static void updatePaging(CListView view, PageInfo paging) {
		view.pageCount = paging.pageCount;
	}

	/** Loads the list again from its first page. */
	public static void reload(CListView view, BaseActivity activity) {
		// The state is reset before the thread starts, so the load reads page 1 and the clear
		// flag.
		view.pageIndex = 1;
		view.needClear = true;
		view.lastPosition = -1;
		new Thread(view.loadRunnable).start();
	}

	/** A page has arrived (on any thread): it is shown on the UI thread. */
	public static void notifyLoaded(CListView view) {
		view.mainHandler.post(new ListUpdateRunnable(view));
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListView view) {
		return view.actionItem;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static ArrayList<ListItem> getListItems(CListView view) {
		return view.listItems;
	}

	public static ArrayList<GridItem> getGridItems(CListView view) {
		return view.gridItems;
	}

	public static int getLastPosition(CListView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListView view, int position) {
		view.lastPosition = position;
	}

	public static ListRowAdapter getListAdapter(CListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(CListView view, ListRowAdapter adapter) {
		view.listAdapter = adapter;
	}

	/** The rows' style: the list type of the action. */
	public static int getListStyle(CListView view) {
		return view.actionItem.listType;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static Runnable getLoadRunnable(CListView view) {
		return view.loadRunnable;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static int getPageIndex(CListView view) {
		return view.pageIndex;
	}

	public static void nextPage(CListView view) {
		view.pageIndex++;
	}

	public static ListResult getResult(CListView view) {
		return view.result;
	}

	public static void setResult(CListView view, ListResult result) {
		view.result = result;
	}

	public static Handler getUiHandler(CListView view) {
		return view.mainHandler;
	}

	/** Pages after the first may come from the cache. */
	public static boolean isCacheEnabled(CListView view) {
		// Page 1 is always fetched fresh, so reload, which sets page 1, never uses the cache.
		return view.pageIndex > 1;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean needClear(CListView view) {
		return view.needClear;
	}

	public static void setNeedClear(CListView view, boolean clear) {
		view.needClear = clear;
	}

	public static void setLoadError(CListView view, boolean error) {
		view.loadError = error;
	}
}
