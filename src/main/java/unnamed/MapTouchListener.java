/*
 * Runs for every touch event, whether down, move or up, and returns false so the touched view
 * still handles the event after the panel is hidden.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2639403.view.CListGMapView;

// 触摸地图时隐藏面板，不消费触摸事件
//
public final class MapTouchListener implements View.OnTouchListener {
	private CListGMapView view;

	public MapTouchListener(CListGMapView listgmapview){
		view			= listgmapview;
	}

	public final boolean onTouch(View v, MotionEvent motionEvent) {
		view.panel.hide();
		return false;
	}
}
