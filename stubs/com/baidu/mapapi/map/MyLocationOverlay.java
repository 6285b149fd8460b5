/*
 * Stand-in for the Baidu map SDK: the user's place on the map, with a compass when enabled.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView map) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return this.data;
	}

	public void enableCompass() {
		this.compass = true;
	}

	public void disableCompass() {
		this.compass = false;
	}

	public boolean isCompassEnable() {
		return this.compass;
	}
}
