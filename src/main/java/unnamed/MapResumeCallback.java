/*
 * Resume callback that resumes the shared map view; the view passed in is not kept.
 */
package unnamed;

import cn.zhui.client2639403.view.CListMapView;

/**
 * 恢复回调
 */
public final class MapResumeCallback implements ActionCallback {

	public MapResumeCallback(CListMapView view) {
		
	}

	@Override
	public final void onAction() {
		CListMapView.getMapView().onResume();
	}

}
