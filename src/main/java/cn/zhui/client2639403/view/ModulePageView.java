/*
 * Shows a module page either as natively built modules inside a scroll view or as HTML in a web
 * view stacked over it, which starts hidden. setup hands the activity its refresh and touch
 * callbacks, marks the page as loading and posts the first show to the main thread. reload shows
 * the wait dialog and runs the one PageLoadTask on a new thread. The page data, the loading flag,
 * both handlers and the dialog are reached through static accessors by the helper classes that are
 * given this view.
 */
package cn.zhui.client2639403.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.ModulePageLayout;
import cn.zhui.client2639403.component.MyScrollViewTo;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActionSheetClickListener;
import unnamed.DownloadStartListener2;
import unnamed.LoadingDialog;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageTouchHandler;
import unnamed.ModulePageWebViewClient;
import unnamed.PageData;
import unnamed.PageLoadTask;

/**
 * A module page in a screen: its HTML in a web view, or its modules built natively. The side
 * menu's refresh loads it again (PageLoadTask); a failed load offers the status's actions.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private PageData pageInfo;
	private final ScrollView contentView;
	private final ModulePageLayout pageBuilder;
	private final WebView webView;
	/**
	 * Both handlers post to the main thread; as separate objects, callbacks removed from one stay
	 * queued on the other.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Handler errorHandler = new Handler(Looper.getMainLooper());
	private final PageLoadTask loadTask = new PageLoadTask(this);
	private Dialog waitDialog;
	private boolean loading;

	public ModulePageView(Context context) {
		super(context);
		this.contentView = new MyScrollViewTo(context);
		this.pageBuilder = new ModulePageLayout(context, null);
		this.contentView.addView(this.pageBuilder);
		addView(this.contentView);
		// Creates the cookie sync manager before the web view, as CookieSyncManager.getInstance
		// cannot be used until createInstance has run.
		CookieSyncManager.createInstance(context);
		this.webView = new WebView(context);
		// The web view is added last but starts gone, so the scroll view with the native modules
		// is what shows until the web view is made visible.
		this.webView.setVisibility(GONE);
		this.webView.setWebViewClient(new ModulePageWebViewClient(this));
		this.webView.setDownloadListener(new DownloadStartListener2(this));
		addView(this.webView);
	}

	public void setup(BaseActivity activity, ActionItem actionItem, PageData page) {
		this.activity = activity;
		this.pageInfo = page;
		// The wait dialog needs the activity, so it only exists after setup; reload calls show on
		// it, so setup must run first.
		this.waitDialog = LoadingDialog.create(activity);
		activity.refreshCallback = new ModulePageRefreshListener(this);
		activity.touchHandler = new ModulePageTouchHandler(this.pageBuilder, activity);
		this.loading = true;
		showPage(this);
	}

	/** The status's actions as a list, with "retry" after them unless the status says it is final. */
	public void showActionSheet(Activity activity, ActionResult result) {
		// One extra slot for retry unless the status is final; for example 2 actions and not
		// complete gives 3 items with retry at index 2, while complete gives just the 2 actions.
		int count = result.actions.size() + (result.complete ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.complete) {
			items[count - 1] = activity.getString(R.string.button_retry);
		}
		// The listener is given the items so it can tell the retry entry, which comes after every
		// action, from the actions themselves.
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ActionSheetClickListener(this, result, activity, items)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static View getContentView(ModulePageView view) {
		return view.contentView;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getPageBuilder(ModulePageView view) {
		return view.pageBuilder;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.errorHandler;
	}

	public static PageLoadTask getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static Dialog getWaitDialog(ModulePageView view) {
		return view.waitDialog;
	}

	/**
	 * Reads the page data, so it needs setup or setPageInfo to have run; before that pageInfo is
	 * null.
	 */
	public static String getModuleId(ModulePageView view) {
		return view.pageInfo.moduleId;
	}

	public static String getPageId(ModulePageView view) {
		return view.pageInfo.pageId;
	}

	public static PageData getPageInfo(ModulePageView view) {
		return view.pageInfo;
	}

	public static void setPageInfo(ModulePageView view, PageData page) {
		view.pageInfo = page;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	/** Shows the current page on the UI thread (ModulePageRefresher). */
	public static void showPage(ModulePageView view) {
		// Posting lets this be called from any thread; the refresher runs later on the main
		// thread.
		view.handler.post(new ModulePageRefresher(view));
	}

	public static void onPageShown(ModulePageView view) {
		// Scrolls the native content back to its top.
		view.contentView.scrollTo(0, 0);
	}

	/** Loads the page again (the side menu's refresh). */
	public static void reload(ModulePageView view) {
		view.waitDialog.show();
		// Each reload starts a new thread, but every one runs the same PageLoadTask instance.
		new Thread(view.loadTask).start();
	}
}
