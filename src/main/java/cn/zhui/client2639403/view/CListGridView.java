/*
 * Stacks three GridViews: the tabs for the group's actions, the filter pictures, and a
 * three-column picture grid that fills the rest. Each load runs GridLoadRunnable on a new thread.
 * The page index, the Request filter id and the reload flag tell it what to fetch and tell show
 * whether to replace the items gathered so far. show then merges the page's items, binds the
 * filter and picture grids and dismisses the progress dialog. setup must run first, because
 * activity, progressDialog and loadRunnable are set there.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GridLoadRunnable;
import unnamed.GridItem;
import unnamed.ItemAdapter2;
import unnamed.ItemDialogClickListener;
import unnamed.ListItem;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/**
 * A content list as a grid of square pictures, with the filter pictures above it (a tap loads the
 * list again with that filter) and the group's actions as tabs (a tap shows that action's list).
 */
public class CListGridView extends LinearLayout {
	/** What the next load asks for. */
	public static final class Request {
		/**
		 * applySelectedAction sets this to 0 for a load without a filter.
		 */
		public int filterId;
	}

	/**
	 * Bound to the main looper, so posts through it run on the UI thread whichever thread makes
	 * them.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Request request = new Request();
	private final ArrayList<ListItem> listItems = new ArrayList<ListItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	private final GridView tabs;
	private final GridView filters;
	private final GridView grid;
	private Runnable loadRunnable;
	private Dialog progressDialog;
	private int selectedIndex;
	/**
	 * Starts at 1; applySelectedAction sets it back to 1, and setPageIndex changes it.
	 */
	private int pageIndex = 1;
	/**
	 * show clears this flag once it has emptied the lists, so later pages append again.
	 */
	private boolean reload;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.tabs = new GridView(context);
		this.tabs.setId(R.id.listTabs);
		addView(this.tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.filters = new GridView(context);
		this.filters.setId(R.id.listFilters);
		// The filters take as many columns as fit. The grid below keeps 3 columns, matching
		// getItemSize's third of the screen width.
		this.filters.setNumColumns(GridView.AUTO_FIT);
		addView(this.filters, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.grid = new GridView(context);
		this.grid.setId(R.id.listGrid);
		this.grid.setNumColumns(3);
		addView(this.grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setup(BaseActivity activity, ActionItem actionItem, ListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.progressDialog = LoadingDialog.create(activity);
		this.loadRunnable = new GridLoadRunnable(this);
		if (activity.innerItem != null && activity.innerItem.group != null) {
			this.actions.addAll(activity.innerItem.group.actions);
		} else {
			this.actions.add(actionItem);
		}
		// One column per action puts all the tabs in a single row.
		this.tabs.setNumColumns(this.actions.size());
		this.tabs.setAdapter(new ItemAdapter2(this, this.actions));
		show(this, result);
	}

	/** Shows a loaded page: its pictures (added to the earlier pages unless reloading) and filters. */
	public static void show(CListGridView view, ListResult result) {
		// The lists are replaced on a reload or on page 1. For example, page 3 without reload adds
		// its items to the earlier pages.
		if (view.reload || view.pageIndex == 1) {
			view.listItems.clear();
			view.gridItems.clear();
			view.reload = false;
		}
		view.listItems.addAll(result.listItems);
		view.gridItems.addAll(result.gridItems);
		GridLoadRunnable.bind(view, view.activity, view.filters, view.grid);
		// Dismissed after binding on every page, including the first page from setup, where it was
		// never shown.
		view.progressDialog.dismiss();
	}

	/** A failed load: its message with its actions, and "more" unless it is final. */
	public void showStatus(ActionResult status) {
		this.progressDialog.dismiss();
		// With one action and an incomplete status this makes 2 items, with "more" at index 1.
		int count = status.actions.size() + (status.complete ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			items[i] = status.actions.get(i).title;
		}
		if (!status.complete) {
			items[count - 1] = this.activity.getString(R.string.load_more);
		}
		new AlertDialog.Builder(this.activity).setTitle(status.message)
				.setItems(items, new ItemDialogClickListener(this, status, this.activity, items)).show();
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListGridView view) {
		return view.actionItem;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static ArrayList<ListItem> getListItems(CListGridView view) {
		return view.listItems;
	}

	public static ArrayList<GridItem> getGridItems(CListGridView view) {
		return view.gridItems;
	}

	/** A third of the screen's width. */
	public static int getItemSize(CListGridView view) {
		// For a 1080-pixel-wide display this gives 360 pixels.
		return view.getResources().getDisplayMetrics().widthPixels / 3;
	}

	public static Runnable getLoadRunnable(CListGridView view) {
		return view.loadRunnable;
	}

	public static Dialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Request getRequest(CListGridView view) {
		return view.request;
	}

	public static int getPageIndex(CListGridView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListGridView view, int page) {
		view.pageIndex = page;
	}

	public static void setReload(CListGridView view, boolean reload) {
		view.reload = reload;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static void setSelectedAction(CListGridView view, ActionItem action) {
		// An action not in the list gives -1. The action also becomes the one the next load asks
		// for.
		view.selectedIndex = view.actions.indexOf(action);
		view.actionItem = action;
	}

	/** Loads the selected tab's list in place, from its first page without a filter. */
	public static void applySelectedAction(CListGridView view) {
		((ItemAdapter2) view.tabs.getAdapter()).notifyDataSetChanged();
		view.pageIndex = 1;
		view.request.filterId = 0;
		view.reload = true;
		view.progressDialog.show();
		// Page, filter and reload are set before the thread starts, so the load reads the new
		// values.
		new Thread(view.loadRunnable).start();
	}
}
