/*
 * Inflates shake_view and, in setup, shows only the layout that matches the action's list type.
 * Start and stop callbacks are registered with the activity, and the ShakeDetector listens to the
 * accelerometer. A reading over the threshold starts ShakeLoaderRunnable on a new thread unless a
 * load is already running. The loading flag prevents overlapping loads: the detector raises it,
 * and onLoadFailed or setLoading changes it. The result and item are stored through setters, and
 * the getters return the inflated child views by id.
 */
package cn.zhui.client2639403.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.ListItem;
import unnamed.ListResult;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeLoaderRunnable;
import unnamed.ShakeStartCallbackImpl;
import unnamed.ShakeStopCallbackImpl;
import unnamed.ShakeUpdateRunnable;

/**
 * Shake the phone for a surprise: each shake loads one result of the action's list and shows it
 * by the list type: 18 a product, 11 a banner, 12 a coupon, 19 an action picture. A tap runs its
 * action. Shaking is noticed only while the screen is in front.
 */
public class CShakeView extends FrameLayout {
	/** Tells a shake (a strong movement) from the accelerometer's readings. */
	public final class ShakeDetector implements SensorEventListener {
		/**
		 * 2.5 times standard gravity, about 24.5 m/s². A phone at rest reads about 9.8, so it
		 * never counts as shaking.
		 */
		private static final float THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;

		public void start() {
			SensorManager sensors = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
			// No handler is given, so the readings arrive on the main thread at the UI rate.
			sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		}

		public void stop() {
			((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			// The magnitude includes gravity. For example, (20, 10, 9.8) gives about 24.4, which
			// is no shake, while (20, 15, 0) gives 25, which is a shake.
			if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD && !CShakeView.this.loading) {
				// The flag is raised before the thread starts, so readings during the load start
				// no second one.
				CShakeView.this.loading = true;
				new Thread(new ShakeLoaderRunnable(CShakeView.this)).start();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	/**
	 * Bound to the main looper, so the loading thread can post UI work through it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ShakeDetector shakeDetector = new ShakeDetector();
	private final Runnable updateRunnable = new ShakeUpdateRunnable(this);
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListResult result;
	private ListItem item;
	private boolean loading;

	public CShakeView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shake_view, this);
	}

	public void setup(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		// A list type other than 18, 11, 12 or 19 hides all four layouts.
		int type = getItemType(this);
		findViewById(R.id.shakeProduct).setVisibility(type == 18 ? VISIBLE : GONE);
		findViewById(R.id.shakeBanner).setVisibility(type == 11 ? VISIBLE : GONE);
		findViewById(R.id.shakeCoupon).setVisibility(type == 12 ? VISIBLE : GONE);
		findViewById(R.id.shakeAction).setVisibility(type == 19 ? VISIBLE : GONE);
		activity.addActionCallback(new ShakeStartCallbackImpl(this));
		activity.addStopCallback(new ShakeStopCallbackImpl(this));
	}

	/** The shake found nothing (on the loading thread): its dialog shows, and a shake may try again. */
	public void onLoadFailed() {
		// Cleared before the dialog is posted, so a shake while the dialog shows can start a new
		// load.
		this.loading = false;
		this.handler.post(new ShakeErrorDialogRunnable(this));
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	/** What a shake loads: the action's list. */
	public static ActionItem getRequestUrl(CShakeView view) {
		return view.actionItem;
	}

	public static int getImageSize(CShakeView view) {
		// 120 dp converted to pixels for this screen.
		return DensityUtil.dipToPx(view.getContext(), 120);
	}

	public static ListResult getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ListResult result) {
		view.result = result;
	}

	public static ListItem getItem(CShakeView view) {
		return view.item;
	}

	public static void setItem(CShakeView view, ListItem item) {
		view.item = item;
	}

	/**
	 * Reads the action item set in setup, so it throws if called before setup.
	 */
	public static int getItemType(CShakeView view) {
		return view.actionItem.listType;
	}

	public static Runnable getUpdateRunnable(CShakeView view) {
		return view.updateRunnable;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static View getResultLayout(CShakeView view) {
		return view.findViewById(R.id.shakeResult);
	}

	public static View getProductLayout(CShakeView view) {
		return view.findViewById(R.id.shakeProduct);
	}

	public static ImageView getProductImageView(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeProductImage);
	}

	public static TextView getProductNameView(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeProductName);
	}

	public static ImageView getProductFlagView(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeProductFlag);
	}

	public static TextView getProductInfoView(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeProductInfo);
	}

	public static TextView getProductExtraView(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeProductExtra);
	}

	public static View getBannerLayout(CShakeView view) {
		return view.findViewById(R.id.shakeBanner);
	}

	public static ImageView getBannerImageView(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeBannerImage);
	}

	public static TextView getBannerTitleView(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeBannerTitle);
	}

	public static TextView getBannerInfoView(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeBannerInfo);
	}

	public static View getCouponLayout(CShakeView view) {
		return view.findViewById(R.id.shakeCoupon);
	}

	public static ImageView getCouponIconView(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeCouponIcon);
	}

	public static ImageView getCouponImageView(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeCouponImage);
	}

	public static TextView getCouponLabelView(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeCouponLabel);
	}

	public static TextView getCouponTextView(CShakeView view) {
		return (TextView) view.findViewById(R.id.shakeCouponText);
	}

	public static View getActionLayout(CShakeView view) {
		return view.findViewById(R.id.shakeAction);
	}

	public static ImageView getActionImageView(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shakeActionImage);
	}
}
