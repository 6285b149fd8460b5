/*
 * Shows a paged list of groups with a load-more footer. setup shows the first result with
 * resetList set. loadRunnable fetches page number page for the action and posts the result back
 * through the main-looper handler. show either replaces or extends groups, builds a new adapter
 * over them and keeps the footer's more controls while the current page is below the page count.
 * beforeReload and setPage move the page before the next load.
 */
package cn.zhui.client2639403.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListFullViewHolder;
import unnamed.GridItem;
import unnamed.ListResult;

/**
 * A full list of groups: a group runs its actions or is removed; a type entry loads the list of
 * its value; the footer loads the next page below.
 */
public class CListFullView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Grows across pages unless resetList is true when show runs.
	 */
	private final ArrayList<GridItem> groups = new ArrayList<GridItem>();
	private final ListView listView;
	private final View footer;
	/**
	 * Starts at 1; beforeReload adds one before the footer's load, and setPage can set any value.
	 */
	private int page = 1;
	private boolean resetList;
	private final Runnable loadRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				final ListResult result = ApiClient.loadList(CListFullView.this.activity, CListFullView.this.actionItem,
						"", CListFullView.this.page, 0, false);
				CListFullView.this.handler.post(new Runnable() {
					@Override
					public void run() {
						// On success the page is shown; on failure the status message is shown and
						// the footer's controls are hidden.
						if (result.status.success) {
							show(result);
						} else {
							ActionDispatcher.showError(CListFullView.this.activity, result.status.message, result.status);
							showFooter(false);
						}
					}
				});
			} catch (Exception e) {
				ActionDispatcher.showError(CListFullView.this.activity, e.getMessage(), null);
			}
		}
	};

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.listView = new ListView(context);
		// Height 0 with weight 1 gives the list all the height the footer leaves.
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.footer = LayoutInflater.from(context).inflate(R.layout.full_list_footer, null);
		addView(this.footer);
	}

	public void setup(BaseActivity activity, ActionItem actionItem, ListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.resetList = true;
		show(result);
	}

	private void show(ListResult result) {
		if (this.resetList) {
			this.groups.clear();
		}
		this.groups.addAll(result.gridItems);
		// A new adapter is made on every show, over the same groups list, and bound to the footer.
		CListFullViewHolder adapter = new CListFullViewHolder(this, this.activity, getAdapterOption(this), this.groups);
		this.listView.setAdapter(adapter);
		CListFullViewHolder.bindFooter(adapter, this.footer);
		// On page 2 of 3 the footer offers more; on page 3 of 3 its controls hide.
		showFooter(this.page < result.paging.pageCount);
	}

	private void showFooter(boolean more) {
		// The load-more indicator is always hidden after a load; the reload and more views show or
		// hide together.
		this.footer.findViewById(R.id.load_more).setVisibility(GONE);
		this.footer.findViewById(R.id.cl_full_reload).setVisibility(more ? VISIBLE : GONE);
		this.footer.findViewById(R.id.layout_more).setVisibility(more ? VISIBLE : GONE);
	}

	/** Before the footer's reload: the next page. */
	public static void beforeReload(CListFullView view) {
		view.page++;
	}

	/** Before a type entry's list loads: from its top. */
	public static void beforeTypeChange(CListFullView view) {
		view.listView.setSelection(0);
	}

	public static ActionItem getActionItem(CListFullView view) {
		return view.actionItem;
	}

	/** How the rows show: the list type of the action. */
	public static int getAdapterOption(CListFullView view) {
		return view.actionItem.listType;
	}

	public static ArrayList<GridItem> getGroups(CListFullView view) {
		return view.groups;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static Runnable getLoadRunnable(CListFullView view) {
		return view.loadRunnable;
	}

	public static void setPage(CListFullView view, int page) {
		view.page = page;
	}

	public static void setResetList(CListFullView view, boolean reset) {
		view.resetList = reset;
	}
}
