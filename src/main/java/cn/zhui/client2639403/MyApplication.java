package cn.zhui.client2639403;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

import unnamed.ApplicationInitTask;
import unnamed.BaiduGeneralListener;

/**
 * The application: app-wide counts and settings that the screens share.
 */
public class MyApplication extends Application {
	/**
	 * Null until onCreate, which sets it before any other step.
	 */
	public static MyApplication instance;
	/** Items in the cart, shown as the cart badge. */
	public static int cartCount;
	/** Unread messages, shown on the message menu cell (type 250). */
	public static int messageCount;
	/** The bottom menu's layout; 26 is the menu whose cells all run their actions. */
	public static int layoutType;
	public static boolean menuExtrasDisabled;
	/** The user signed in with a phone number. */
	public static long userId;
	/** The pages of the privacy policy and the user agreement; empty when there is none. */
	public static String privacyPolicyUrl = "";
	public static String userAgreementUrl = "";
	/** Whether item pages show their stock, once loaded (StockLoadTask). */
	public static boolean stockLoaded;
	public static boolean showStock = true;
	/**
	 * Set through setReady.
	 */
	public boolean networkReady;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so the init steps below can reach the application through instance.
		instance = this;
		new BMapManager(this).init(getString(R.string.baidu_map_key), new BaiduGeneralListener());
		// Called directly, so it runs on this thread before onCreate returns, after the map
		// manager is initialised.
		new ApplicationInitTask(this).run();
	}

	public static void setReady(MyApplication application, boolean ready) {
		application.networkReady = ready;
	}
}
