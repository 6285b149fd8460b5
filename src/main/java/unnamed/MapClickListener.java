/*
 * Map click listener that ignores the tapped coordinates and only calls onMapTapped on the map
 * view it holds.
 */
package unnamed;

import cn.zhui.client2639403.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

// 点击地图时通知地图视图
//
public final class MapClickListener implements GoogleMap.OnMapClickListener
{
	private CListGMapView view;

	public MapClickListener( CListGMapView listgmapview ) {
		view = listgmapview;
	}

	public final void onMapClick(LatLng latlng) {
		view.onMapTapped();
	}
}
