/*
 * Click handler for the map's locate button; it posts a MapLocateRunnable to the map view's
 * handler instead of toggling directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListMapView;

public final class MapLocateClickListener implements
		android.view.View.OnClickListener {

	public MapLocateClickListener(CListMapView listmapview) {
		mapView = listmapview;
	}

	public final void onClick(View view) {
		CListMapView.getHandler(mapView).post(new MapLocateRunnable(this));
	}

	final CListMapView mapView;
}
