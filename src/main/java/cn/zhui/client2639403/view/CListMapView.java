/*
 * Fills a frame with a Baidu MapView and a 96-pixel locate button at the bottom right. setup
 * creates the location client with its listener, adds the my-location overlay, attaches the locate
 * button's listener and registers stop, action and state-saving callbacks with the activity. It
 * then posts the map's initialisation to the main thread. Helper classes read and change the
 * marker overlay, the selected index and the locating flag through static accessors.
 */
package cn.zhui.client2639403.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ListResult;
import unnamed.MapDestroyCallback;
import unnamed.MapInitRunnable;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapPoiOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;

/**
 * A content list on a Baidu map: a marker per place; a tap shows the place's name, a second tap
 * runs its action. The locate button follows the user's location.
 */
public class CListMapView extends FrameLayout {
	/**
	 * Static: each new CListMapView replaces the map that getMapView and every other instance see.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ListResult result;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Both handlers use the main looper, so either one runs its posts on the UI thread.
	 */
	private final Handler mapHandler = new Handler(Looper.getMainLooper());
	private final Button locateButton;
	private LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private MapPoiOverlay overlay;
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	/**
	 * -1 is the value before any marker is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
		mapView = new MapView(context);
		// -1 is MATCH_PARENT, so the map fills the frame under the button.
		addView(mapView, -1, -1);
		this.locateButton = new Button(context);
		this.locateButton.setId(R.id.mapLocate);
		this.locateButton.setBackgroundResource(R.drawable.map_locate_off);
		// These sizes are raw pixels, not density-scaled.
		addView(this.locateButton, new LayoutParams(96, 96, android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT));
	}

	public void setup(BaseActivity activity, ListResult result) {
		this.activity = activity;
		this.result = result;
		this.locationClient = new LocationClient(activity);
		this.locationClient.registerLocationListener(new MapLocationListener(this));
		this.locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(this.locationOverlay);
		this.locateButton.setOnClickListener(new MapLocateClickListener(this));
		activity.addStopCallback(new MapDestroyCallback(this));
		activity.addActionCallback(new MapResumeCallback(this));
		activity.addStateWriter(new MapSaveStateCallback(this));
		// Posted rather than run, so the map is initialised after setup returns and the current UI
		// work is done.
		this.handler.post(new MapInitRunnable(this));
	}

	/** Before a fix is asked for: the location overlay shows this view's location data. */
	public static void applyLocationOptions(CListMapView view) {
		view.locationOverlay.setData(view.locationData);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Context getMapContext(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static Handler getMapHandler(CListMapView view) {
		return view.mapHandler;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static MapController getMapController(CListMapView view) {
		// Returns the controller of the shared static map, whichever view is passed.
		return mapView.getController();
	}

	public static MapPoiOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapPoiOverlay overlay) {
		view.overlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static ListResult getResult(CListMapView view) {
		return view.result;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}
}
