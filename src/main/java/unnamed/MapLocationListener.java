/*
 * Receives location fixes and moves the map to them. Each fix is copied into the view's location
 * data and pushed to the location overlay. The map is then refreshed and animated to the new
 * point, with message 1 from the view's map handler passed to the animation.
 */
package unnamed;

import cn.zhui.client2639403.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 位置信息监听器
 */
public final class MapLocationListener implements BDLocationListener {
	private CListMapView view;

	public MapLocationListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is ignored and leaves the map unchanged.
		if (location == null)
			return;

		CListMapView.getLocationData(view).latitude = location.getLatitude();
		CListMapView.getLocationData(view).longitude = location.getLongitude();
		CListMapView.getLocationData(view).accuracy = location.getRadius();
		CListMapView.getLocationData(view).direction = location.getDerect();
		CListMapView.getLocationOverlay(view).setData(CListMapView.getLocationData(view));
		CListMapView.getMapView().refresh();
		
		// Degrees are scaled by 1e6 into the integer units GeoPoint takes, e.g. 30.5 becomes
		// 30500000; the cast drops any further fraction.
		CListMapView.getMapController(view).animateTo(new GeoPoint((int) (CListMapView.getLocationData(view).latitude * 1e6), 
				(int) (CListMapView.getLocationData(view).longitude * 1e6)), CListMapView.getMapHandler(view).obtainMessage(1));
	}

	/**
	 * POI results are not used.
	 */
	@Override
	public final void onReceivePoi(BDLocation poiLocation) {

	}

}
