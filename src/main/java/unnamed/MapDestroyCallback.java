/*
 * Stop callback for the map list view that stops the location client when one exists, then
 * destroys the map view, which is reached statically rather than through the stored view.
 */
package unnamed;

import cn.zhui.client2639403.view.CListMapView;

/**
 * 销毁回调
 */
public final class MapDestroyCallback implements StopCallback {
	private CListMapView view;

	public MapDestroyCallback(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onStop() {
		if (CListMapView.getLocationClient(view) != null) {
			CListMapView.getLocationClient(view).stop();
		}
		CListMapView.getMapView().destroy();
	}

}
