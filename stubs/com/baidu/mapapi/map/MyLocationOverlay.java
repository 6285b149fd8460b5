/*
 * Stand-in for the Baidu map SDK: the user's place on the map, with a compass when enabled; it
 * draws nothing.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	public MyLocationOverlay(MapView map) {
	}

	public void setData(LocationData data) {
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
