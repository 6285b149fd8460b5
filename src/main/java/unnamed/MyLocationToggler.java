/*
 * Runnable that flips the map view's my-location state. It switches the map's location layer, the
 * button background and the compass together, then stores the new state on the view. Turning it on
 * then either opens the system location settings, when location is off, or animates the camera to
 * the location client's last location.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

// 切换我的位置显示、按钮背景和指南针
//
final class MyLocationToggler implements Runnable
{
	private LocationButtonListener btnSet;

	MyLocationToggler( LocationButtonListener listenerset )
	{
		btnSet = listenerset;
	}

	public final void run()
	{
		if( CListGMapView.isMyLocationOn( btnSet.view )) {
            CListGMapView.getMap( btnSet.view ).setMyLocationEnabled(false);
            // Turning the state off sets the map_locate_on background, and turning it on sets
            // map_locate_off.
            CListGMapView.getLocationButton( btnSet.view ).setBackgroundResource(R.drawable.map_locate_on);
            CListGMapView.getMap( btnSet.view ).getUiSettings().setCompassEnabled(false);
			CListGMapView.setMyLocationOn( btnSet.view, false );
		} else {
			CListGMapView.getMap( btnSet.view ).setMyLocationEnabled(true);
			CListGMapView.getLocationButton( btnSet.view ).setBackgroundResource(R.drawable.map_locate_off);
			CListGMapView.getMap( btnSet.view ).getUiSettings().setCompassEnabled(true);
			CListGMapView.setMyLocationOn( btnSet.view, true );

			if( !CListGMapView.isLocationEnabled( btnSet.view ))
			{
				// 定位服务未开启时打开系统定位设置
				Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
				// The state is already stored as on, so after a return from settings the button
				// stays on even if location is still off.
				btnSet.view.startActivity( intent );
			} else {
				// The camera moves only when the client exists, is connected and has a location; zoom
				// level 14 is used.
				if(( CListGMapView.getLocationClient( btnSet.view ) != null ) && ( CListGMapView.getLocationClient( btnSet.view ).isConnected() )
						&& ( CListGMapView.getLocationClient( btnSet.view ).getLastLocation() != null ))
				{
					// 将镜头移动到最后已知的位置
					CListGMapView.getMap( btnSet.view ).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient( btnSet.view ).getLastLocation().getLatitude(), CListGMapView.getLocationClient( btnSet.view ).getLastLocation().getLongitude()), 14));
				}
			}
		}
	}
}
