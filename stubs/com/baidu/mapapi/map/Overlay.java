/*
 * Stand-in for the Baidu map SDK: something drawn over the map that may take a tap.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	/** A tap on the map at this point; true when this overlay took it. */
	boolean tap(GeoPoint point, MapView map, float x, float y) {
		return false;
	}
}
