/*
 * Stand-in for Google Maps: what a new marker shows.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	String title;

	public MarkerOptions position(LatLng position) {
		// The position is dropped here; Google Maps keeps it for the marker.
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}
