/*
 * Stand-in for Google Maps: the map's controls.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean compass;

	public void setCompassEnabled(boolean enabled) {
		this.compass = enabled;
	}

	public boolean isCompassEnabled() {
		return this.compass;
	}
}
