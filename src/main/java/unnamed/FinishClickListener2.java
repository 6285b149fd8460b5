/*
 * Click listener holding a map view; each click calls that view's finish().
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListGMapView;

// 点击时关闭地图页面
//
public final class FinishClickListener2 implements View.OnClickListener {
	private CListGMapView view;

	public FinishClickListener2( CListGMapView listgmapview ) {
		view = listgmapview;
	}

	public final void onClick(View v) {
		view.finish();
	}
}
