/*
 * Runs the home screen's startup and reload. onCreate makes a fresh main-looper Handler and a
 * two-count latch, then starts StartupTask on a background thread. onLoginReady loads the home
 * configuration and either starts the banner on the UI thread or counts the latch down itself.
 * loadContent turns the configuration's groups into home items and posts ContentLoader to show
 * them. The handler and latch are static, so the static helpers always use those made by the
 * latest onCreate. A RELOAD intent drops the configuration and runs loadContent again on a new
 * thread.
 */
package cn.zhui.client2639403;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import cn.zhui.client2639403.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.ContentLoader;
import unnamed.HomeConfig;
import unnamed.IconLoadTask2;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.MenuExtrasTask;
import unnamed.PrefsStore;
import unnamed.ShareGroup;
import unnamed.StartupTask;

/**
 * The launcher activity: the home screen. A background StartupTask reads the stored login (or
 * asks for one), then the app's configuration and home configuration load from the server and
 * ContentLoader shows them, with the bottom menu.
 */
public class main extends Activity {
	/**
	 * Request code shared by the login and register screens; onActivityResult reacts only to
	 * results carrying it.
	 */
	private static final int REQUEST_LOGIN = 1;

	/**
	 * Static and replaced on each onCreate; it posts to the main looper, so the Runnables sent
	 * from the background threads here change views on the UI thread.
	 */
	private static Handler handler;
	/** Counted down by the login and by the banner load; the content loads after both. */
	private static CountDownLatch latch;
	/**
	 * Reset to false on each onCreate.
	 */
	public static boolean registered;
	private static boolean toLogin;

	public ImageLoader imageLoader;
	private HomeConfig config;
	/**
	 * Rows for the home list or grid: one map per configuration group, under the keys ItemImage,
	 * ItemText and ItemComment.
	 */
	private final List<Map<String, Object>> homeItems = new ArrayList<Map<String, Object>>();
	private ItemAdapter menuAdapter;
	private CartCountTask cartCountTask;
	private MenuExtrasTask menuExtrasTask;
	private PrefsStore loginPrefs;
	/**
	 * True while a load runs; onNewIntent ignores a RELOAD while it is set.
	 */
	private boolean loading;
	private boolean iconLoaded;
	/**
	 * Hides the splash banner; onLoginReady schedules it 3000 ms after the banner is shown.
	 */
	private final Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			getSplashView(main.this).setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recreated before StartupTask starts, so the background thread finds this instance's
		// handler and latch.
		handler = new Handler(Looper.getMainLooper());
		// Two counts: one for the login and one for the banner, which is either loaded or skipped.
		latch = new CountDownLatch(2);
		registered = false;
		this.imageLoader = new ImageLoader(this);
		setContentView(R.layout.main);
		setLoading(this, true);
		// The loading flag is set before the thread starts, so a RELOAD that arrives during
		// startup is ignored.
		new Thread(new StartupTask(this)).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The extra defaults to false, so other intents do nothing here; a RELOAD acts only when
		// no load is running.
		if (intent.getBooleanExtra("RELOAD", false) && !this.loading) {
			setLoading(this, true);
			// With config cleared, loadContent fetches the configuration again instead of reusing
			// the old one.
			this.config = null;
			new Thread(new Runnable() {
				@Override
				public void run() {
					loadContent(main.this);
				}
			}).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_LOGIN) {
			// A successful login loads the configuration and starts the banner off the UI thread;
			// any other result closes the home screen.
			if (resultCode == RESULT_OK) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						onLoginReady(main.this);
						// This countDown is the login's count; onLoginReady supplies the banner's
						// count, either directly or through the banner load.
						latch.countDown();
					}
				}).start();
			} else {
				finish();
			}
		}
	}

	/** Asks the user to sign in (LoginActivity) or to enter a register code (RegActivity). */
	public static void requestLogin(main activity, boolean registerCode) {
		// registerCode picks the register-code screen; both screens use REQUEST_LOGIN, so
		// onActivityResult handles them alike.
		Intent intent = new Intent(activity, registerCode ? RegActivity.class : LoginActivity.class);
		intent.putExtra("isExtends", true);
		activity.startActivityForResult(intent, REQUEST_LOGIN);
	}

	/**
	 * With a login string known: loads the app's configuration and starts the banner, whose load
	 * counts the latch down (or counts it down here when there is none). Runs off the UI thread.
	 */
	public static void onLoginReady(final main activity) {
		final HomeConfig config = loadConfig(activity);
		// The banner shows only when the configuration loaded and has a non-empty image URL;
		// otherwise its count is released here, so the content isn't held back.
		if (config != null && config.banner.imageUrl.length() > 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Posted because this method runs on a background thread and views change only
					// on the UI thread.
					getSplashView(activity).setVisibility(View.VISIBLE);
					new IconLoadTask2(activity, activity, getSplashView(activity), config.banner.actions)
							.execute(new String[] { config.banner.imageUrl });
					// Schedules hideRunnable 3000 ms later; getHideRunnable hands the same
					// Runnable to other code.
					handler.postDelayed(activity.hideRunnable, 3000);
				}
			});
		} else {
			latch.countDown();
		}
	}

	/**
	 * Stores the fetched configuration on the activity; any exception is logged and leaves config
	 * null, so callers test the return value for failure.
	 */
	private static HomeConfig loadConfig(main activity) {
		try {
			activity.config = ApiClient.loadHomeConfig(activity);
		} catch (Exception e) {
			ApiClient.log("home config: " + e);
			activity.config = null;
		}
		return activity.config;
	}

	/**
	 * Fills the home items from the configuration (loaded again after a RELOAD) and shows them
	 * (ContentLoader). Runs off the UI thread.
	 */
	public static void loadContent(final main activity) {
		// An already held configuration is reused; only when none is held is one fetched, and a
		// failed fetch swaps the loading view for the error view and clears the loading flag.
		if (activity.config == null && loadConfig(activity) == null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					activity.findViewById(R.id.loadingContent).setVisibility(View.GONE);
					activity.findViewById(R.id.errorContent).setVisibility(View.VISIBLE);
					setLoading(activity, false);
				}
			});
			return;
		}
		// Cleared first, so a RELOAD replaces the rows instead of adding to them; a configuration
		// with three groups yields exactly three maps.
		activity.homeItems.clear();
		for (ShareGroup group : activity.config.groups) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("ItemImage", group.iconUrl);
			item.put("ItemText", group.title);
			item.put("ItemComment", group.comment);
			activity.homeItems.add(item);
		}
		// The rows are filled on this background thread, then ContentLoader is posted to show them
		// on the UI thread.
		handler.post(new ContentLoader(activity));
		// A positive popup interval opens PhoneGap right after the content is posted.
		if (activity.config.popupIntervalMinutes > 0) {
			activity.startActivity(new Intent(activity, PhoneGap.class));
		}
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setToLogin(boolean value) {
		toLogin = value;
	}

	/**
	 * Static so that helper classes can change the flag that gates RELOAD in onNewIntent.
	 */
	public static void setLoading(main activity, boolean value) {
		activity.loading = value;
	}

	public static void setIconLoaded(main activity, boolean value) {
		activity.iconLoaded = value;
	}

	public static HomeConfig getConfig(main activity) {
		return activity.config;
	}

	public static HomeConfig getHomeConfig(main activity) {
		return activity.config;
	}

	public static List<Map<String, Object>> getHomeItems(main activity) {
		return activity.homeItems;
	}

	/**
	 * Needs a loaded configuration; with config null this throws a NullPointerException, as do
	 * isBadgeEnabled and shouldLoadCartCount.
	 */
	public static ArrayList<ActionItem> getMenuItems(main activity) {
		return activity.config.menuItems;
	}

	public static GridView getHomeGridView(main activity) {
		return (GridView) activity.findViewById(R.id.homeGrid);
	}

	public static ListView getHomeListView(main activity) {
		return (ListView) activity.findViewById(R.id.homeList);
	}

	public static GridView getMenuGrid(main activity) {
		return (GridView) activity.findViewById(R.id.menuGrid);
	}

	public static View getContentLayout(main activity) {
		return activity.findViewById(R.id.contentLayout);
	}

	public static ImageView getSplashView(main activity) {
		return (ImageView) activity.findViewById(R.id.splash);
	}

	/**
	 * Besides returning the web view, it makes the view visible and hides the loading view, so
	 * calling it switches the home screen to web content.
	 */
	public static WebView getWebView(main activity) {
		WebView webView = (WebView) activity.findViewById(R.id.homeWeb);
		webView.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.loadingContent).setVisibility(View.GONE);
		return webView;
	}

	public static ModulePageLayout getModulePageLayout(main activity) {
		return (ModulePageLayout) activity.findViewById(R.id.modulePage);
	}

	public static Runnable getHideRunnable(main activity) {
		return activity.hideRunnable;
	}

	public static ItemAdapter getMenuAdapter(main activity) {
		return activity.menuAdapter;
	}

	public static void setMenuAdapter(main activity, ItemAdapter adapter) {
		activity.menuAdapter = adapter;
	}

	public static CartCountTask getCartCountTask(main activity) {
		return activity.cartCountTask;
	}

	public static void setCartCountTask(main activity, CartCountTask task) {
		activity.cartCountTask = task;
	}

	public static MenuExtrasTask getMenuExtrasTask(main activity) {
		return activity.menuExtrasTask;
	}

	public static void setMenuExtrasTask(main activity, MenuExtrasTask task) {
		activity.menuExtrasTask = task;
	}

	public static PrefsStore getLoginPrefs(main activity) {
		return activity.loginPrefs;
	}

	public static void setLoginPrefs(main activity, PrefsStore prefs) {
		activity.loginPrefs = prefs;
	}

	public static boolean isBadgeEnabled(main activity) {
		return activity.config.badgeEnabled;
	}

	public static boolean shouldLoadCartCount(main activity) {
		return activity.config.cartCountEnabled;
	}
}
