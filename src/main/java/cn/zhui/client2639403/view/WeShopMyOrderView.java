/*
 * Shows the user's orders in a list with a loading footer and a hint that appears only when no
 * orders are shown. setData stores the activity and the filter parameter, sets the header and hint
 * text, and registers an activity-result listener. It also installs this view as the activity's
 * orderRefresher, then shows the given orders through refresh. refresh resets to page 1 and
 * applies the orders at once on the calling thread. showLoadedPage instead posts the same work to
 * the main looper without resetting anything. Helpers share the page number, loading flag, result
 * and groups through the static accessors.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.AdapterConfig;
import unnamed.ApplyOrdersRunnable;
import unnamed.DismissDialogListener2;
import unnamed.ItemHolder;
import unnamed.LoadOrdersTask;
import unnamed.MyOrderActivityResultListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderListAdapter;
import unnamed.MyOrderScrollListener;
import unnamed.OrderRefresher;
import unnamed.OrderResult;

/**
 * The user's orders, 20 a page, more as the list is scrolled to its end; a hint when there are
 * none. The list loads again when an order comes back changed (60235), and shows again in place
 * when an order is closed here.
 */
public class WeShopMyOrderView extends LinearLayout implements OrderRefresher {
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The rows are grouped by order. ApplyOrdersRunnable fills them from result, and refresh
	 * empties them.
	 */
	private final ArrayList<ItemHolder> groups = new ArrayList<ItemHolder>();
	private final AdapterConfig adapterConfig = new AdapterConfig();
	private final LoadOrdersTask loadTask = new LoadOrdersTask(this);
	private final ListView listView;
	private final TextView footerView;
	private BaseActivity activity;
	private MyOrderListAdapter adapter;
	private OrderResult result;
	private String actionParam;
	private boolean loading;
	private int page = 1;
	/**
	 * -1 means no position has been recorded yet. Any real first-visible position, 0 or more,
	 * differs from it.
	 */
	private int lastFirstVisible = -1;

	public WeShopMyOrderView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_my_order, this);
		this.listView = (ListView) findViewById(R.id.my_order_list);
		this.footerView = new TextView(context);
		this.footerView.setText(R.string.app_loading);
		this.listView.addFooterView(this.footerView);
		this.listView.setOnScrollListener(new MyOrderScrollListener(this));
		findViewById(R.id.my_order_home).setOnClickListener(new MyOrderHomeClickListener(this));
	}

	public void setData(BaseActivity activity, OrderResult orders, String hint, String actionParam) {
		this.activity = activity;
		this.actionParam = actionParam;
		activity.showHeader(activity.getString(R.string.my_order_title), null);
		((TextView) findViewById(R.id.my_order_hint)).setText(hint);
		activity.addResultListener(new MyOrderActivityResultListener(this));
		// This replaces any refresher set earlier, so the latest view set up receives refresh
		// calls.
		activity.orderRefresher = this;
		refresh(orders);
	}

	/** Shows orders as the first page, in place of those shown. */
	@Override
	public void refresh(OrderResult orders) {
		// Groups are cleared and page is reset before applying, so refresh replaces the shown
		// orders instead of adding a page.
		this.groups.clear();
		this.page = 1;
		this.result = orders;
		// run() is called directly, so it runs synchronously on this thread. The isEmpty check
		// below then sees the applied groups.
		new ApplyOrdersRunnable(this).run();
		findViewById(R.id.my_order_hint).setVisibility(this.groups.isEmpty() ? VISIBLE : GONE);
		// The adapter is null until setAdapter is called, so the first refresh just skips the
		// notification.
		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
	}

	public static void setAdapter(WeShopMyOrderView view, MyOrderListAdapter adapter) {
		view.adapter = adapter;
	}

	public static MyOrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setResult(WeShopMyOrderView view, OrderResult result) {
		view.result = result;
	}

	public static OrderResult getResult(WeShopMyOrderView view) {
		return view.result;
	}

	/** Shows a message in a dialog. */
	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		// The footer is hidden before the dialog and is not shown again here.
		view.footerView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.action_ok, new DismissDialogListener2(view)).show();
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMyOrderView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		// This reads the current result, so it throws NullPointerException until setData or
		// setResult has supplied one.
		return view.result.pageCount;
	}

	public static View getFooterView(WeShopMyOrderView view) {
		return view.footerView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static ArrayList<ItemHolder> getGroups(WeShopMyOrderView view) {
		return view.groups;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	/** Shows the page that was loaded; callable from any thread. */
	public static void showLoadedPage(WeShopMyOrderView view) {
		// The work is posted, so it runs later on the main thread. Unlike refresh, it does not
		// clear groups or reset page, so it adds to the shown orders.
		view.handler.post(new ApplyOrdersRunnable(view));
	}

	public static AdapterConfig getAdapterConfig(WeShopMyOrderView view) {
		return view.adapterConfig;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static int getLastFirstVisible(WeShopMyOrderView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopMyOrderView view, int first) {
		view.lastFirstVisible = first;
	}

	/** The list's filter, which a close in place loads the list again with. */
	public static String getExtraParams(WeShopMyOrderView view) {
		// This is the actionParam passed to setData, and null before that.
		return view.actionParam;
	}
}
