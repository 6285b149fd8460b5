/*
 * State writer that saves the shared map view's instance state into the outgoing bundle; the view
 * passed to the constructor is not used.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2639403.view.CListMapView;

/**
 * 保存状态回调
 */
public final class MapSaveStateCallback implements StateWriter {

	public MapSaveStateCallback(CListMapView view) {
		
	}

	@Override
	public final void saveState(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}

}
