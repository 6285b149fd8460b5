/*
 * Stand-in for the Baidu map SDK: moves and zooms its MapView.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public void setZoom(int zoom) {
		this.map.zoom = zoom;
		this.map.requestLayout();
	}

	public void setCenter(GeoPoint center) {
		this.map.center = center;
		this.map.requestLayout();
	}

	public void enableClick(boolean enabled) {
		this.map.clickEnabled = enabled;
	}

	/** Moves the map to the point, then sends the message. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null) {
			done.sendToTarget();
		}
	}
}
