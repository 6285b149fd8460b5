/*
 * Puts the places of a list result, passed in the ListInfo extra, on a Google map, and offers the
 * result's actions in a panel. onCreate adds a MapView to the frame, adds a titled marker for each
 * item with map info and a non-empty latitude, and centres on the first such place at zoom 14.
 * Each status action becomes a panel button that passes the action to ActionDispatcher. The
 * locate, actions and back buttons get their listeners, and a LocationClient is connected. The
 * static helpers let those listener classes reach the map, the location client and the my-location
 * flag.
 */
package cn.zhui.client2639403.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.zhui.client2639403.R;
import unnamed.ActionClickListener;
import unnamed.FinishClickListener2;
import unnamed.ListItem;
import unnamed.ListResult;
import unnamed.LocationButtonListener;
import unnamed.MapClickListener;
import unnamed.MapTouchListener;
import unnamed.TitleInfoWindowAdapter;

/**
 * A content list on a Google map (extra ListInfo): a marker per place, with its name in the info
 * window; the locate button shows the user's place; the action button shows the panel of the
 * list's actions; back closes.
 */
public class CListGMapView extends Activity {
	/** The panel of the list's actions. */
	public final class Panel {
		/**
		 * Flips the panel between shown and hidden.
		 */
		public void toggle() {
			View panel = findViewById(R.id.gmapPanel);
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}

		public void hide() {
			findViewById(R.id.gmapPanel).setVisibility(View.GONE);
		}
	}

	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Panel panel = new Panel();
	private MapView mapView;
	private LocationClient locationClient;
	private boolean myLocationOn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gmap_list);
		// Made in code and inserted at index 0, so it lies under the frame's other children.
		this.mapView = new MapView(this);
		((FrameLayout) findViewById(R.id.gmapFrame)).addView(this.mapView, 0);
		GoogleMap map = this.mapView.getMap();
		// The ListInfo extra must be present; without it result is null and the loop below throws.
		ListResult result = (ListResult) getIntent().getSerializableExtra("ListInfo");
		LatLng first = null;
		for (ListItem item : result.listItems) {
			// An item needs map info with a non-empty latitude; longitude is parsed without a
			// check, so both must be valid numbers.
			if (item.detail.mapInfo != null && item.detail.mapInfo.latitude.length() > 0) {
				LatLng place = new LatLng(Double.parseDouble(item.detail.mapInfo.latitude),
						Double.parseDouble(item.detail.mapInfo.longitude));
				map.addMarker(new MarkerOptions().position(place).title(item.detail.mapInfo.name));
				// Keeps the first placed item for the camera; later items don't change it.
				first = first == null ? place : first;
			}
		}
		// With no placed item, the camera stays where the map starts.
		if (first != null) {
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 14));
		}
		map.setInfoWindowAdapter(new TitleInfoWindowAdapter(this));
		map.setOnMapClickListener(new MapClickListener(this));
		this.mapView.setOnTouchListener(new MapTouchListener(this));
		LinearLayout actions = (LinearLayout) findViewById(R.id.gmapPanel);
		for (final unnamed.ActionItem action : result.status.actions) {
			Button button = new Button(this);
			button.setText(action.title);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					unnamed.ActionDispatcher.dispatch(CListGMapView.this, action, null);
				}
			});
			actions.addView(button);
		}
		// Connected here so the locate button's listener can use it through getLocationClient.
		this.locationClient = new LocationClient(this);
		this.locationClient.connect();
		findViewById(R.id.gmapLocate).setOnClickListener(new LocationButtonListener(this));
		findViewById(R.id.gmapActions).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.gmapBack).setOnClickListener(new FinishClickListener2(this));
	}

	/** A tap on the map closes the panel. */
	public void onMapTapped() {
		this.panel.hide();
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.mapView.getMap();
	}

	public static View getLocationButton(CListGMapView view) {
		return view.findViewById(R.id.gmapLocate);
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}

	public static boolean isMyLocationOn(CListGMapView view) {
		return view.myLocationOn;
	}

	public static void setMyLocationOn(CListGMapView view, boolean on) {
		view.myLocationOn = on;
	}

	/** Whether the device may find its place (GPS or network). */
	public static boolean isLocationEnabled(Context context) {
		// True when either the GPS or the network provider is enabled.
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
