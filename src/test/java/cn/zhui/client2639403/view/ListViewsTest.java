/*
 * Robolectric tests that drive each kind of list screen against the test server. Each test reads
 * an action item from the server state's "ActionItems", dispatches it from a blank BaseActivity,
 * and captures the intent that the dispatch starts for result. It then builds the target activity
 * from that intent and checks the list widget along with the "Calls" array, where the server
 * records each action it ran. The helpers build on one another: item feeds listIntent, which feeds
 * open. The map tests also use tap to send raw touches.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.MapCardActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ListViewsTest extends ServerTestBase {
	/**
	 * The entry is found by the decimal form of the id and re-parsed from its JSON text. A test
	 * that edits server.state before calling this sees its edits, and an id with no entry throws
	 * from getJSONObject.
	 */
	private ActionItem item(int id) throws Exception {
		return new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
	}

	private Intent listIntent(int id) throws Exception {
		// Resets the static login string before dispatching, so a session left by an earlier test
		// does not go along with these list requests.
		UrlConfig.loginStr = "";
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item(id), null);
		// The dispatch can start the activity asynchronously. The helper polls with peek, which
		// leaves the intent queued, and only then removes it with get.
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		return shadowOf(from).getNextStartedActivityForResult().intent;
	}

	private BaseActivity open(int id) throws Exception {
		return Robolectric.buildActivity(BaseActivity.class, listIntent(id)).setup().get();
	}

	@Test
	public void listPagesAsItScrollsToTheEnd() throws Exception {
		// Item 550 opens a paged list whose first page holds 50 rows.
		BaseActivity activity = open(550);
		CListView list = (CListView) activity.contentLayout.getChildAt(0);
		ListView rows = CListView.getListView(list);
		assertEquals(50, rows.getAdapter().getCount());
		// The scroll reports 45 as the first visible row, 5 visible rows and 50 in total. Since 45
		// + 5 reaches the 50th row, the list counts as scrolled to its end and asks for the next
		// page, which takes the count from 50 to 55.
		shadowOf(rows).getOnScrollListener().onScroll(rows, 45, 5, 50);
		waitFor(() -> rows.getAdapter().getCount() == 55);
		// Index 54 is the 55th row, the last one the second page brought.
		assertEquals("Jasmine tea notes 55", CListViewTest.row(rows, 54));
	}

	@Test
	public void emptyListShowsItsStatus() throws Exception {
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item(553), null);
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		// The empty list's status text travels as the "Status" extra of the started intent, so it
		// can be checked without building the target activity.
		assertEquals("Nothing here yet", shadowOf(from).getNextStartedActivityForResult().intent.getStringExtra("Status"));
	}

	@Test
	public void gridFilterReloadsWithThePicturesOfTheFilter() throws Exception {
		BaseActivity activity = open(554);
		GridView grid = (GridView) activity.findViewById(R.id.listGrid);
		assertEquals(3, grid.getAdapter().getCount());
		GridView filters = (GridView) activity.findViewById(R.id.listFilters);
		// The adapter builds a fresh view for the second filter, and clicking it fires the
		// listener the adapter attached. The grid dropping from 3 pictures to 1 shows that it
		// reloaded with only that filter's pictures.
		filters.getAdapter().getView(1, null, filters).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 1);
		grid.getAdapter().getView(0, null, grid).performClick();
		waitFor(() -> this.server.state.getJSONArray("Calls").length() >= 1);
		// The first recorded call's ActionID shows which action the tapped picture ran.
		assertEquals("502", this.server.state.getJSONArray("Calls").getJSONObject(0).getString("ActionID"));
	}

	@Test
	public void galleryShowsBannersWithPricesAndATapRunsTheDefault() throws Exception {
		BaseActivity activity = open(555);
		Gallery gallery = CListGalleryView.getGallery((CListGalleryView) activity.contentLayout.getChildAt(0));
		View banner = gallery.getAdapter().getView(0, null, gallery);
		// The price label is the currency symbol resource followed by the raw amount: the symbol,
		// then "88".
		assertEquals(activity.getString(R.string.currency_symbol) + "88", ((TextView) banner.findViewById(R.id.price_0071)).getText().toString());
		// Position 1 with id 1 stands for a tap on the second banner, which runs the default
		// action 502.
		gallery.performItemClick(null, 1, 1);
		waitFor(() -> this.server.state.getJSONArray("Calls").length() >= 1);
		assertEquals("502", this.server.state.getJSONArray("Calls").getJSONObject(0).getString("ActionID"));
	}

	@Test
	public void fullListTypeEntryReloadsAndAGroupCanBeLeft() throws Exception {
		BaseActivity activity = open(557);
		CListFullView full = (CListFullView) activity.contentLayout.getChildAt(0);
		ListView groups = CListFullView.getListView(full);
		assertEquals(4, groups.getAdapter().getCount());
		// Leaving the third group updates the adapter at once, from 4 to 3, before the server call
		// finishes. That call is awaited afterwards on its own.
		groups.getAdapter().getView(2, null, groups).findViewById(R.id.itemRemove).performClick();
		assertEquals(3, CListFullView.getListView(full).getAdapter().getCount());
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		groups.getAdapter().getView(1, null, groups).performClick();
		waitFor(() -> CListFullView.getListView(full).getAdapter().getCount() == 3);
		// Tapping the second type entry reloads the full list with that entry's parameter carried
		// in the action item.
		assertEquals("&Kind=black", CListFullView.getActionItem(full).actionParam);
	}

	@Test
	public void fullListsNextPageBringsTheNextGroups() throws Exception {
		JSONArray groups = new JSONArray();
		// Fifty-five groups are more than the first page of 50, so the reload control shows.
		// Clicking the full view's second child fetches groups 51 to 55, and index 50 then holds
		// "Group 51".
		for (int i = 1; i <= 55; i++) {
			groups.put(new JSONObject().put("ID", i).put("Type", 2).put("Value", "Group " + i));
		}
		this.server.state.getJSONObject("Lists").getJSONObject("705").put("GridItems", groups);
		CListFullView full = (CListFullView) open(557).contentLayout.getChildAt(0);
		assertEquals(50, CListFullView.getGroups(full).size());
		assertEquals(View.VISIBLE, full.findViewById(R.id.cl_full_reload).getVisibility());
		full.getChildAt(1).performClick();
		waitFor(() -> CListFullView.getGroups(full).size() == 55);
		assertEquals("Group 51", CListFullView.getGroups(full).get(50).value);
	}

	@Test
	public void baiduMapShowsPlacesAndASecondTapOpensTheCard() throws Exception {
		BaseActivity activity = open(558);
		CListMapView map = (CListMapView) activity.contentLayout.getChildAt(0);
		waitFor(() -> CListMapView.getPopupView() != null);
		com.baidu.mapapi.map.MapView mapView = CListMapView.getMapView();
		// The map needs a laid-out size before toPixels can turn an overlay point into screen
		// coordinates for the taps.
		mapView.layout(0, 0, 480, 800);
		float[] first = mapView.toPixels(CListMapView.getOverlayItems(map).get(0).getPoint());
		// The first tap on a marker opens the popup for that place. A second tap on the same
		// marker starts the card activity, and a tap away from the markers hides the popup.
		tap(mapView, first[0], first[1]);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("Lakeside tea house", ((TextView) CListMapView.getPopupView().findViewById(R.id.map_poiname)).getText().toString());
		tap(mapView, first[0], first[1]);
		Intent card = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		tap(mapView, 5, 5);
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		// The place between them has no coordinates and no marker: the second marker is the garden's own.
		float[] second = mapView.toPixels(CListMapView.getOverlayItems(map).get(1).getPoint());
		tap(mapView, second[0], second[1]);
		assertEquals("Hill tea garden", ((TextView) CListMapView.getPopupView().findViewById(R.id.map_poiname)).getText().toString());
		tap(mapView, second[0], second[1]);
		// The second marker's second tap runs action 501 through the server instead of opening a
		// card.
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		assertEquals("501", this.server.state.getJSONArray("Calls").getJSONObject(0).getString("ActionID"));

		// Builds the card from the captured intent to check its address, the photo that loads into
		// the image view, and the tel: URI that the dial button starts.
		MapCardActivity cardActivity = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		assertEquals("1 Lake Road", MapCardActivity.getAddressView(cardActivity).getText().toString());
		android.widget.ImageView photo = MapCardActivity.getListener(cardActivity);
		waitFor(() -> photo.getDrawable().getIntrinsicWidth() > 0);
		MapCardActivity.getDialButton(cardActivity).performClick();
		assertEquals("tel:4001234567", shadowOf(cardActivity).getNextStartedActivity().getData().toString());

		LocationClient.setLocation(new BDLocation(30.3, 120.2, 10, 0));
		activity.findViewById(R.id.mapLocate).performClick();
		// The fixed location's latitude of 30.3 degrees reads 30300000 in the map's E6 units,
		// which are degrees times one million.
		waitFor(() -> mapView.getMapCenter().getLatitudeE6() == 30300000);
		assertTrue(CListMapView.getLocationClient(map).isStarted());
	}

	@Test
	public void googleMapShowsMarkersLocatesAndTogglesThePanel() throws Exception {
		// Reuses the intent that item 558 produces but points it at the Google map activity, so
		// both maps show the same places.
		Intent intent = listIntent(558).setClass(org.robolectric.RuntimeEnvironment.getApplication(), CListGMapView.class);
		CListGMapView map = Robolectric.buildActivity(CListGMapView.class, intent).setup().get();
		GoogleMap google = CListGMapView.getMap(map);
		// Only two markers exist, because the place without coordinates gets none.
		assertEquals(2, google.getMarkers().size());
		View window = google.clickMarker(google.getMarkers().get(1));
		assertEquals("Hill tea garden", ((TextView) window.findViewById(R.id.title_00d0)).getText().toString());
		map.findViewById(R.id.gmapActions).performClick();
		assertEquals(View.VISIBLE, map.findViewById(R.id.gmapPanel).getVisibility());
		// A tap anywhere on the map hides the actions panel.
		google.click(new com.google.android.gms.maps.model.LatLng(0, 0));
		assertEquals(View.GONE, map.findViewById(R.id.gmapPanel).getVisibility());
		// Before the first fix the layer goes on and the camera stays.
		com.google.android.gms.location.LocationClient.setLastLocation(null);
		map.findViewById(R.id.gmapLocate).performClick();
		waitFor(() -> google.isMyLocationEnabled());
		// With no location known, each locate tap toggles the my-location layer: on, then off.
		// Once a location is set, the next tap turns the layer on and moves the camera to 30.26,
		// checked within 0.001.
		map.findViewById(R.id.gmapLocate).performClick();
		waitFor(() -> !google.isMyLocationEnabled());
		android.location.Location here = new android.location.Location("test");
		here.setLatitude(30.26);
		here.setLongitude(120.16);
		com.google.android.gms.location.LocationClient.setLastLocation(here);
		map.findViewById(R.id.gmapLocate).performClick();
		waitFor(() -> google.isMyLocationEnabled());
		assertEquals(30.26, google.getCameraTarget().latitude, 0.001);
		map.findViewById(R.id.gmapBack).performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void shakeLoadsAResultAndPausesWithTheScreen() throws Exception {
		Intent intent = listIntent(559);
		// The accelerometer is added to the shadow sensor manager before setup, so the shake view
		// finds one to register with when the activity starts.
		shadowOf((SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE))
				.addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		org.robolectric.android.controller.ActivityController<BaseActivity> controller =
				Robolectric.buildActivity(BaseActivity.class, intent).setup();
		BaseActivity activity = controller.get();
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE));
		Sensor accelerometer = ((SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE))
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		assertTrue(sensors.hasListener(CShakeView.getShakeDetector((CShakeView) activity.contentLayout.getChildAt(0)), accelerometer));
		// One reading with 30 on x, well beyond the 9.8 of gravity on z, is what this test expects
		// to set off a shake and load a product.
		CShakeView.getShakeDetector((CShakeView) activity.contentLayout.getChildAt(0))
				.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
						.setValues(new float[] { 30, 0, 9.8f }).setTimestamp(1).build());
		TextView name = (TextView) activity.findViewById(R.id.shakeProductName);
		waitFor(() -> name.getText().length() > 0);
		assertEquals("Iron Goddess oolong", name.getText().toString());
		activity.findViewById(R.id.shakeProduct).performClick();
		// The claim's reply goes on to a second call (501), which may already have come.
		waitFor(() -> this.server.state.getJSONArray("Calls").length() > 0);
		assertEquals("502", this.server.state.getJSONArray("Calls").getJSONObject(0).getString("ActionID"));
		// Pausing the activity must unregister the shake detector, which the check on the next
		// line confirms.
		controller.pause();
		assertTrue(!sensors.hasListener(CShakeView.getShakeDetector((CShakeView) activity.contentLayout.getChildAt(0)), accelerometer));
	}

	/**
	 * Sends a down event and then an up event at the same point, with both times 0, which the map
	 * views handle as a tap.
	 */
	private static void tap(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
}
