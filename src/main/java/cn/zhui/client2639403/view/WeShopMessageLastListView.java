/*
 * Lists the latest conversations with a loading footer, built in code instead of from a layout.
 * setData stores the activity, sets the header, registers an activity-result listener and starts
 * loadTask on a new thread. The loader stores its page with setResult and then calls
 * onLoadSuccess. That copies the page count, clears the loading flag and posts
 * LastListRefreshRunnable to the main looper. Errors go through showMessage, which hides the
 * footer and shows a dialog.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.LastListActivityResultListener;
import unnamed.LastListAdapter;
import unnamed.LastListDialogDismissListener;
import unnamed.LastListLoadTask;
import unnamed.LastListRefreshRunnable;
import unnamed.LastListScrollListener;
import unnamed.MessageItem;
import unnamed.MessageListResult;

/**
 * The user's latest conversations, 20 a page, more as the list is scrolled to its end; a row opens
 * the chat, and the list loads again when a chat comes back (60235).
 */
public class WeShopMessageLastListView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<MessageItem> items = new ArrayList<MessageItem>();
	/**
	 * Kept for the adapter, which helpers build and set through setAdapter.
	 */
	private final AdapterConfig adapterConfig = new AdapterConfig();
	private final LastListLoadTask loadTask = new LastListLoadTask(this);
	/**
	 * Reads full timestamps. displayFormat writes them back as a shorter month-day hour:minute
	 * form, and Locale.US keeps both independent of the device's language.
	 */
	private final DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	private final DateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
	private final ListView listView;
	private final TextView footerView;
	private BaseActivity activity;
	private LastListAdapter adapter;
	private MessageListResult result;
	private boolean loading;
	/**
	 * page starts at 1 and nextPage adds one. pageCount is 0 until the first onLoadSuccess.
	 */
	private int page = 1;
	private int pageCount;

	public WeShopMessageLastListView(Context context) {
		super(context);
		// Vertical, so the single list child fills the view.
		setOrientation(VERTICAL);
		this.listView = new ListView(context);
		// The id lets findViewById(R.id.message_list) find the list and keys its saved state.
		this.listView.setId(R.id.message_list);
		this.footerView = new TextView(context);
		this.footerView.setText(R.string.app_loading);
		// The footer is added before any adapter is set, which ListView required on older Android
		// versions.
		this.listView.addFooterView(this.footerView);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.listView.setOnScrollListener(new LastListScrollListener(this));
	}

	public void setData(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		activity.showHeader(activity.getString(R.string.message_list_title), null);
		// The listener is added on each call, so repeated setData calls stack up listeners.
		activity.addResultListener(new LastListActivityResultListener(this));
		new Thread(this.loadTask).start();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static LastListLoadTask getLoadTask(WeShopMessageLastListView view) {
		return view.loadTask;
	}

	public static MessageListResult getResult(WeShopMessageLastListView view) {
		return view.result;
	}

	public static void setResult(WeShopMessageLastListView view, MessageListResult result) {
		view.result = result;
	}

	public static List getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	public static LastListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView view, LastListAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopMessageLastListView view) {
		return view.adapterConfig;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static View getFooterView(WeShopMessageLastListView view) {
		return view.footerView;
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMessageLastListView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	/** Shows the page that was loaded; called on the loading thread. */
	public static void onLoadSuccess(WeShopMessageLastListView view) {
		// setResult must have been called first, or this line throws NullPointerException. It runs
		// on the loading thread.
		view.pageCount = view.result.pageCount;
		// The flag is cleared here, before the posted refresh has updated the list.
		view.loading = false;
		view.handler.post(new LastListRefreshRunnable(view));
	}

	public static DateFormat getParseFormat(WeShopMessageLastListView view) {
		return view.parseFormat;
	}

	public static DateFormat getDisplayFormat(WeShopMessageLastListView view) {
		return view.displayFormat;
	}

	public static void showMessage(WeShopMessageLastListView view, BaseActivity activity, String message) {
		// The footer stays hidden after the dialog, since nothing here shows it again.
		view.footerView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.action_ok, new LastListDialogDismissListener(view)).show();
	}
}
