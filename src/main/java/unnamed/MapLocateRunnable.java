/*
 * Toggles location tracking on the map view. Each run flips the locating flag. Turning it on
 * starts the location client, applies the options, requests a fix, enables the compass and sets
 * the button image. Turning it off stops the client and disables the compass.
 */
package unnamed;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListMapView;

final class MapLocateRunnable implements Runnable {

	private MapLocateClickListener listener;

	MapLocateRunnable(MapLocateClickListener maplocateclicklistener) {
		listener = maplocateclicklistener;
	}

	public final void run() {
		// The flag is flipped first and read back, so the branch follows the new state; two runs
		// return to where they began.
		CListMapView.setLocating(listener.mapView, !CListMapView
				.isLocating(listener.mapView));
		if (CListMapView.isLocating(listener.mapView)) {
			// Start and stop are guarded by isStarted, and options are applied after start and
			// before the location request.
			if (!CListMapView.getLocationClient(listener.mapView).isStarted())
				CListMapView.getLocationClient(listener.mapView).start();
			CListMapView.applyLocationOptions(listener.mapView);
			CListMapView.getLocationClient(listener.mapView).requestLocation();
			CListMapView.getLocationOverlay(listener.mapView).enableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(
					R.drawable.map_locate_off);
		} else {
			if (CListMapView.getLocationClient(listener.mapView).isStarted())
				CListMapView.getLocationClient(listener.mapView).stop();
			CListMapView.getLocationOverlay(listener.mapView).disableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(
					R.drawable.map_locate_on);
		}
	}
}
