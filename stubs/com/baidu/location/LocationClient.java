/*
 * Stand-in for the Baidu location SDK, which can't be had here. There is no positioning: the
 * location is the one that setLocation gives, reported to the listeners when a started client is
 * asked for it.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static BDLocation location;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	/** The location that every client reports from now on. */
	public static void setLocation(BDLocation fix) {
		location = fix;
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listeners.add(listener);
	}

	public void start() {
		this.started = true;
	}

	public void stop() {
		this.started = false;
	}

	public boolean isStarted() {
		return this.started;
	}

	/** Reports the location to the listeners, if the client is started and there is one. */
	public int requestLocation() {
		if (!this.started || location == null) {
			return 1;
		}
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(this.listeners)) {
			listener.onReceiveLocation(location);
		}
		return 0;
	}
}
