/*
 * Shows a chat that pages in from a background thread. The constructor inflates the layout and
 * attaches the list's scroll listener, the input bar's send listener and the preview panel's click
 * listener. setData stores the activity and action item, sets the header, registers finish and
 * step callbacks on the activity, and starts loadRunnable on a new thread. Helpers store each
 * loaded page with setHistoryResult, then call onHistoryLoaded, which moves the page's photos and
 * the list update onto the main thread. The paging state, the message list, the time markers and
 * the preview widgets are all reached through the static accessors.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ChatMessage;
import unnamed.DialogDismissListener;
import unnamed.EmptyClickListener;
import unnamed.HistoryFinishCallback;
import unnamed.HistoryResultCallback;
import unnamed.LoadHistoryRunnable;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageSendListener;
import unnamed.MessageHistoryResult;
import unnamed.MessageListUpdateRunnable;
import unnamed.MessageScrollListener;
import unnamed.PhotoItem;

/**
 * The chat with one user (ActionParam "&ToUID="): 10 messages a page, the newest at the bottom,
 * older pages from the top; the input bar sends, and a goods picture opens its preview. Leaving
 * returns 60235, so that the latest conversations load again.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	/**
	 * Public, and never assigned in this class, so it is null until outside code sets it.
	 */
	public MessageHistoryAdapter messageAdapter;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Returned raw and unwrapped by getMessages, so helpers change this same list.
	 */
	private final ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	private final ArrayList<PhotoItem> photoItems = new ArrayList<PhotoItem>();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	/**
	 * A single Runnable instance. setData starts it, and getLoadRunnable hands the same object to
	 * anyone who runs it again.
	 */
	private final LoadHistoryRunnable loadRunnable = new LoadHistoryRunnable(this);
	private BaseActivity activity;
	private ActionItem actionItem;
	private MessageHistoryResult historyResult;
	private boolean loading;
	/**
	 * Pages count from 1. advancePage adds one without checking pageCount, which stays 0 until
	 * setPageCount is called.
	 */
	private int currentPage = 1;
	private int pageCount;
	/**
	 * Both time strings stay null until helpers set them.
	 */
	private String lastTime;
	private String latestTime;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_message_history, this);
		// The listeners are attached before setData runs, so until then getActivity and
		// getActionItem return null.
		getListView(this).setOnScrollListener(new MessageScrollListener(this));
		getInputBar(this).setSendListener(new MessageSendListener(this));
		getPreviewPanel(this).setOnClickListener(new EmptyClickListener(this));
	}

	public void setData(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		activity.showHeader(activity.getString(R.string.message_chat_title), null);
		// The callbacks are added on each call, so calling setData twice registers two of each and
		// starts two loads.
		activity.addFinishListener(new HistoryFinishCallback(this));
		activity.addStepListener(new HistoryResultCallback(this));
		// Loading runs on a plain thread that is not tied to this view's lifetime.
		new Thread(this.loadRunnable).start();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView view) {
		return view.actionItem;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.uiHandler;
	}

	public static MessageHistoryResult getHistoryResult(WeShopMessageHistroyListView view) {
		return view.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView view, MessageHistoryResult result) {
		view.historyResult = result;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return (ListView) view.findViewById(R.id.message_history_list);
	}

	public static int getCurrentPage(WeShopMessageHistroyListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopMessageHistroyListView view, int page) {
		view.currentPage = page;
	}

	public static void advancePage(WeShopMessageHistroyListView view) {
		view.currentPage++;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadHistoryRunnable getLoadRunnable(WeShopMessageHistroyListView view) {
		return view.loadRunnable;
	}

	/** Keeps the page's goods and shows the page; called on the loading thread. */
	public static void onHistoryLoaded(final WeShopMessageHistroyListView view) {
		// The list is read on the calling thread before posting. A later setHistoryResult
		// therefore cannot change which photos get added.
		final List<PhotoItem> photos = view.historyResult.photos;
		// photoItems is changed only inside posts to the main looper. Posts run in order, so the
		// photos are in place before MessageListUpdateRunnable runs.
		view.uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// addAll appends, so photos from each page build up. An empty page adds nothing,
				// while a null list would throw on the main thread.
				view.photoItems.addAll(photos);
			}
		});
		view.uiHandler.post(new MessageListUpdateRunnable(view));
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static String getLatestTime(WeShopMessageHistroyListView view) {
		return view.latestTime;
	}

	public static void setLatestTime(WeShopMessageHistroyListView view, String time) {
		view.latestTime = time;
	}

	public static MySendMessage getInputBar(WeShopMessageHistroyListView view) {
		return (MySendMessage) view.findViewById(R.id.message_input_bar);
	}

	/**
	 * Returns the live list, which is filled only on the UI thread.
	 */
	public static List<PhotoItem> getPhotoItems(WeShopMessageHistroyListView view) {
		return view.photoItems;
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.message_preview);
	}

	public static View getPreviewArrow(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.message_preview_arrow);
	}

	public static View getPreviewCloseButton(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.message_preview_close);
	}

	public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
		return (ImageView) view.findViewById(R.id.message_preview_image);
	}

	public static TextView getPreviewTitle(WeShopMessageHistroyListView view) {
		return (TextView) view.findViewById(R.id.message_preview_title);
	}

	public static TextView getPreviewDetail(WeShopMessageHistroyListView view) {
		return (TextView) view.findViewById(R.id.message_preview_detail);
	}

	/**
	 * OK is bound to a DialogDismissListener that holds this view.
	 */
	public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.action_ok, new DialogDismissListener(view)).show();
	}
}
