/*
 * Builds a refresh button above an XListView in code. bind then fills the list from the first
 * result and makes this view the list's listener. Loads run on worker threads with runnables that
 * reach this view's state through the static accessors, and each should end with onLoadFinished,
 * which clears the loading flag on the main thread and updates the footer. bind must run before a
 * refresh, since onRefresh reads the activity.
 */
package cn.zhui.client2639403.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.XListView;
import unnamed.DensityUtil;
import unnamed.DynamicItem;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;
import unnamed.LoadDynamicRunnable;
import unnamed.LoadMoreDynamicRunnable;
import unnamed.RefreshDynamicRunnable;
import unnamed.XListListener;

/**
 * The feed of the users that the signed-in user follows, 20 entries a page: more come at the end
 * of the list until the last page, and the refresh button loads the first page again.
 */
public class WeShopFriendDynamicView extends LinearLayout implements XListListener {
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<DynamicItem> items = new ArrayList<DynamicItem>();
	private final XListView listView;
	private BaseActivity activity;
	private FriendDynamicAdapter adapter;
	/**
	 * Paging comes from the server; when nextPage equals currentPage, there is no next page.
	 */
	private int currentPage;
	private int nextPage;
	private boolean loading;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		Button refresh = new Button(context);
		refresh.setId(R.id.dyn_refresh);
		refresh.setText(R.string.dynamic_refresh);
		refresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onRefresh();
			}
		});
		addView(refresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.listView = new XListView(context);
		this.listView.setId(R.id.dyn_list);
		// A MATCH_PARENT height under the WRAP_CONTENT button fills the rest of the vertical
		// layout.
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity activity, FriendDynamicResult result) {
		this.activity = activity;
		activity.showHeader(activity.getString(R.string.dynamic_title), null);
		this.currentPage = result.paging.currentPage;
		this.nextPage = result.paging.nextPage;
		// E.g. currentPage 3 with nextPage 3 marks the last page; nextPage 4 leaves more to load.
		this.listView.lastPage = this.nextPage == this.currentPage;
		this.items.addAll(result.items);
		this.adapter = new FriendDynamicAdapter(this, activity, this.items);
		this.listView.setAdapter(this.adapter);
		// The footer is refreshed once lastPage and the adapter are in place.
		this.listView.updateFooter();
		// The listener is set last, so no load can start before the items and adapter exist.
		this.listView.setXListListener(this);
	}

	/** Loads the first page again; without a network only the loading ends. */
	@Override
	public void onRefresh() {
		// Unlike onLoadMore, a refresh is not skipped while a load is already running.
		this.loading = true;
		new Thread(DensityUtil.isNetworkAvailable(this.activity) ? new LoadDynamicRunnable(this) : new RefreshDynamicRunnable(this))
				.start();
	}

	@Override
	public void onLoadMore() {
		// The flag keeps repeated end-of-list callbacks to one load at a time.
		if (!this.loading) {
			this.loading = true;
			new Thread(new LoadMoreDynamicRunnable(this)).start();
		}
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopFriendDynamicView view) {
		return view.uiHandler;
	}

	public static ArrayList getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static void addItems(WeShopFriendDynamicView view, List items) {
		// Appends without notifying the adapter.
		view.items.addAll(items);
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	public static int getCurrentPage(WeShopFriendDynamicView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
		view.currentPage = page;
	}

	public static int getNextPage(WeShopFriendDynamicView view) {
		return view.nextPage;
	}

	public static void setNextPage(WeShopFriendDynamicView view, int page) {
		view.nextPage = page;
	}

	public static XListView getPullListView(WeShopFriendDynamicView view) {
		return view.listView;
	}

	/** A load has ended: the footer shows whether more is to come. */
	public static void onLoadFinished(final WeShopFriendDynamicView view) {
		// Posted, so a worker thread can call this; the flag and footer change only on the main
		// thread.
		view.uiHandler.post(new Runnable() {
			@Override
			public void run() {
				view.loading = false;
				view.listView.updateFooter();
			}
		});
	}
}
