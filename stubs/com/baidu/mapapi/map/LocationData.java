/*
 * Stand-in for the Baidu map SDK: where the user is, for MyLocationOverlay.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
