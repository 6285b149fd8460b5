/*
 * Stand-in for Google Maps: the map's controls; it draws none.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	/**
	 * The flag is ignored here; in Google Maps it shows or hides the compass.
	 */
	public void setCompassEnabled(boolean enabled) {
	}
}
