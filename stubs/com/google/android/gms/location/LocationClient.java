/*
 * Stand-in for the Play services location client, which can't be had here. There is no
 * positioning: it is connected once connect is called, and its last location is the one that
 * setLastLocation gives.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public final class LocationClient {
	private static Location lastLocation;
	private boolean connected;

	public LocationClient(Context context) {
	}

	public static void setLastLocation(Location location) {
		lastLocation = location;
	}

	/**
	 * Connected at once; Play services connects asynchronously.
	 */
	public void connect() {
		this.connected = true;
	}

	public void disconnect() {
		this.connected = false;
	}

	public boolean isConnected() {
		return this.connected;
	}

	public Location getLastLocation() {
		return lastLocation;
	}
}
