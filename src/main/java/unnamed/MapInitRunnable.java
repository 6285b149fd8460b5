package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListMapView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Sets up the map centred on the first result item that has coordinates, with its marker overlay and a hidden popup.
 */
public final class MapInitRunnable implements Runnable {

	public MapInitRunnable(CListMapView listmapview) {
		mapView = listmapview;
	}

	public final void run() {
		Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
		// The marker needs explicit bounds at its intrinsic size to be drawn.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
				.getIntrinsicHeight());
		CListMapView.setOverlay(mapView,
				new MapPoiOverlay(mapView, drawable,
						CListMapView.getResult(mapView).listItems, CListMapView.getMapView()));
		// The map centres on the first marker, the first item that has coordinates; with none
		// this throws.
		GeoPoint geopoint = CListMapView.getOverlayItems(mapView).get(0).getPoint();
		// Zoom is set before centring so the centre applies at the final zoom level.
		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(geopoint);
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		// The overlay is added to the map before items are added and the map is refreshed.
		CListMapView.getMapView().getOverlays().add(
				CListMapView.getOverlay(mapView));
		CListMapView.getOverlay(mapView).addItem(
				CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(mapView)
				.getLayoutInflater().inflate(R.layout.map_info_window, null));
		// The popup is added wrapping its content, then hidden until needed.
		CListMapView.getMapView().addView(CListMapView.getPopupView(),
				new com.baidu.mapapi.map.MapView.LayoutParams(
						-2, -2, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}

	private CListMapView mapView;
}
