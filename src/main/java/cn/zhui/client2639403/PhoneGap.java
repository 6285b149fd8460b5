package cn.zhui.client2639403;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvPopupChecker;
import unnamed.ApiClient;
import unnamed.HomeConfig;
import unnamed.LoadingDialog;
import unnamed.PrefsStore;

/**
 * The ad popup over the home screen, which main starts when the home configuration sets an interval
 * ("PopupInterval", minutes). AdvPopupChecker decides on its own thread whether the interval has passed
 * since the last popup; then the ad source's ad shows, and the screen closes when the ad does, or at
 * once when there is none.
 */
public class PhoneGap extends Activity {
	/**
	 * Static, and replaced on each onCreate. The getters return the latches of the most recent
	 * screen.
	 */
	private static CountDownLatch popupLatch;
	private static CountDownLatch adLatch;

	public final Handler handler = new Handler(Looper.getMainLooper());
	public HomeConfig appConfig;
	private PrefsStore prefsStore;
	private LoadingDialog loadingDialog;
	/**
	 * False until setAdReady sets it.
	 */
	private boolean adReady;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made before the worker starts, so the worker's steps see this screen's latches, never
		// null ones.
		popupLatch = new CountDownLatch(1);
		adLatch = new CountDownLatch(1);
		this.loadingDialog = LoadingDialog.create(this);
		this.loadingDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// On failure the error is only logged, and appConfig keeps whatever it held,
					// null at first.
					PhoneGap.this.appConfig = ApiClient.loadHomeConfig(PhoneGap.this);
				} catch (Exception e) {
					ApiClient.log("ad popup: " + e);
				}
				// Runs on this worker thread even when the config failed to load.
				new AdvPopupChecker(PhoneGap.this).run();
			}
		}).start();
	}

	/** Opened by the popup step: the ad source has answered whether it has an ad. */
	public static CountDownLatch getPopupLatch() {
		return popupLatch;
	}

	/** Opened when the ad closes, or at once when none shows. */
	public static CountDownLatch getAdLatch() {
		return adLatch;
	}

	public static PrefsStore getPrefsStore(PhoneGap gap) {
		return gap.prefsStore;
	}

	public static void setPrefsStore(PhoneGap gap, PrefsStore store) {
		gap.prefsStore = store;
	}

	public static LoadingDialog getLoadingDialog(PhoneGap gap) {
		return gap.loadingDialog;
	}

	/** True once the popup step ran and the ad source has an ad. */
	public static boolean shouldShowAd(PhoneGap gap) {
		return gap.adReady;
	}

	public static void setAdReady(PhoneGap gap, boolean ready) {
		gap.adReady = ready;
	}
}
