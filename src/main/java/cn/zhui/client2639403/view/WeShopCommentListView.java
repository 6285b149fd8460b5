/*
 * Holds a paged comment list. The paging state (currentPage, pageCount, loading, isLastPage) lives
 * here, while worker threads run the runnable classes and post CommentListUpdateRunnable through
 * the main-looper handler. setData must run before any scroll or send, because it stores the
 * activity, request and first page that other classes read through the static accessors. Scrolling
 * to the bottom advances the page and starts at most one load at a time. In reviews mode, an
 * activity result resets to page 1 and reloads. The reply fields hold the target of the next
 * comment.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AdapterConfig;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListUpdateRunnable;
import unnamed.CommentLoadRunnable;
import unnamed.CommentOwner;
import unnamed.CommentPage;
import unnamed.CommentReloadRunnable;
import unnamed.DismissClickListener2;
import unnamed.LoadingDialog;

/**
 * The comments on a goods (or, for action 222, its buyers' reviews, which can be liked), 20 a page
 * as the list is scrolled; a comment can be answered, and one's own deleted. Reviews load again
 * when a screen opened from them returns.
 */
public class WeShopCommentListView extends LinearLayout {
	/** The comment list; whether its last page has come. */
	public static class CommentListView extends ListView {
		/**
		 * Set from currentPage >= pageCount; while it is true, the scroll listener starts no
		 * further page loads.
		 */
		public boolean isLastPage;

		CommentListView(Context context) {
			super(context);
		}
	}

	/**
	 * Bound to the main looper, so code on worker threads can post list updates back to the UI
	 * thread through getHandler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Backing list shared with other classes through getCommentItems; it is created once and never
	 * replaced.
	 */
	private final ArrayList<CommentItem> commentItems = new ArrayList<CommentItem>();
	private final AdapterConfig adapterConfig = new AdapterConfig();
	private final CommentListView listView;
	private BaseActivity activity;
	private ActionItem requestInfo;
	private Dialog progressDialog;
	private CommentPage commentPage;
	private CommentListAdapter commentAdapter;
	/**
	 * Starts at 1. The scroll listener increments it before each load, and the reviews result
	 * listener resets it to 1.
	 */
	private int currentPage = 1;
	private int pageCount;
	private long count;
	/**
	 * Guards against overlapping page loads. It is set here when a load starts and is cleared only
	 * through setLoading.
	 */
	private boolean loading;
	private String replyPrefix;
	private long replyId;
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
		this.listView = new CommentListView(context);
		this.listView.setId(R.id.comment_list);
		// Added at index 0 with height 0 and weight 1, so the list comes first and takes whatever
		// height the inflated layout leaves.
		addView(this.listView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires when the last row is visible, e.g. first 15 + visible 5 == total 20. The
				// total > 0 test keeps an empty list from loading, and the loading flag stops
				// repeated scroll callbacks from starting several threads.
				if (total > 0 && first + visible == total && !listView.isLastPage && !loading) {
					// The page number is advanced before the thread starts, so getCurrentPage
					// already returns the next page when the thread begins.
					currentPage++;
					loading = true;
					new Thread(new CommentLoadRunnable(WeShopCommentListView.this)).start();
				}
			}
		});
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The send button starts a worker thread with CommentOwner instead of doing the
				// work on the UI thread.
				new Thread(new CommentOwner(WeShopCommentListView.this)).start();
			}
		});
	}

	/**
	 * Call once after construction. The scroll and send listeners are live from the constructor,
	 * but they depend on the state stored here.
	 */
	public void setData(BaseActivity activity, ActionItem actionItem, CommentPage page) {
		this.activity = activity;
		this.requestInfo = actionItem;
		this.progressDialog = LoadingDialog.create(activity);
		activity.showHeader(actionItem.title, null);
		// For TYPE_REVIEWS the input bar is hidden, so no comment can be written there; every
		// other type shows it.
		findViewById(R.id.comment_input_bar).setVisibility(actionItem.type == ActionDispatcher.TYPE_REVIEWS ? GONE : VISIBLE);
		this.commentPage = page;
		this.pageCount = page.pageInfo.pageCount;
		// E.g. pageCount 1 marks page 1 as the last, so scrolling never loads more; pageCount 3
		// leaves it false.
		this.listView.isLastPage = this.currentPage >= this.pageCount;
		// Posted rather than run directly, so the list is filled on the main thread after setData
		// returns.
		this.handler.post(new CommentListUpdateRunnable(this));
		if (actionItem.type == ActionDispatcher.TYPE_REVIEWS) {
			// Registered only for reviews. Any returning result, whatever its request or result
			// code, resets to page 1 and reloads on a worker thread.
			activity.addResultListener(new ActivityResultListener() {
				@Override
				public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
					currentPage = 1;
					new Thread(new CommentReloadRunnable(WeShopCommentListView.this)).start();
				}
			});
		}
	}

	/**
	 * The static accessors below give runnables and listeners in other classes access to this
	 * view's private state.
	 */
	public static BaseActivity getContext(WeShopCommentListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static ActionItem getRequestInfo(WeShopCommentListView view) {
		return view.requestInfo;
	}

	public static CommentPage getCommentResponse(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static ArrayList getCommentItems(WeShopCommentListView view) {
		return view.commentItems;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopCommentListView view) {
		return view.adapterConfig;
	}

	public static CommentListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static int getCurrentPage(WeShopCommentListView view) {
		return view.currentPage;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static long getCount(WeShopCommentListView view) {
		return view.count;
	}

	public static void setCount(WeShopCommentListView view, long count) {
		view.count = count;
	}

	/** Whether the first page is loading again in place of the list. */
	public static boolean isRefreshing(WeShopCommentListView view) {
		// E.g. after a reviews reload has reset currentPage to 1, the adapter already exists, so
		// this returns true; at first display the adapter is still null, so it returns false.
		return view.currentPage == 1 && view.commentAdapter != null;
	}

	/**
	 * Must be set back to false after each load, or the scroll listener never starts another.
	 */
	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	/** Shows the page that was loaded; callable from any thread. */
	public static void updateListState(WeShopCommentListView view) {
		view.handler.post(new CommentListUpdateRunnable(view));
	}

	public static void showCommentMessage(WeShopCommentListView view, Context context, String message) {
		// The dialog is built on the given context rather than on this view's own; its OK button
		// uses DismissClickListener2.
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(R.string.action_ok, new DismissClickListener2(view)).show();
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return (EditText) view.findViewById(R.id.comment_input);
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyId(WeShopCommentListView view) {
		return view.replyId;
	}

	/**
	 * Stores the user id of the author being answered.
	 */
	public static void setReplyId(WeShopCommentListView view, long userId) {
		view.replyId = userId;
	}

	/** The comment that the input replies to. */
	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long commentId) {
		view.replyCommentId = commentId;
	}
}
