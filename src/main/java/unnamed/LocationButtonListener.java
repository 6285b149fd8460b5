/*
 * Click listener for the map's location button. It posts a MyLocationToggler to the map view's
 * handler instead of toggling inline.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.CListGMapView;

// OnClickListener 定位按钮侦听器
//
public final class LocationButtonListener  implements View.OnClickListener
{
	final CListGMapView view;

	public LocationButtonListener( CListGMapView listgmapview )
	{
		view = listgmapview;
	}

	public final void onClick( View v )
	{
		// 在地图视图的线程中切换我的位置和指南针
		view.handler.post( new MyLocationToggler(this) );
	}
}
