/*
 * Click listener bound to one map view; each click calls toggle() on that view's panel.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListGMapView;

// 点击时切换地图视图的面板
//
public final class ActionClickListener implements View.OnClickListener {
	private CListGMapView view;

	public ActionClickListener(CListGMapView listgmapview){
		view			= listgmapview;
	}

	public final void onClick(View v) {
		view.panel.toggle();
	}
}
