/*
 * Stand-in for the Baidu map SDK's manager, which can't be had here. There is no key service: the
 * key check is always refused, told to the listener with a non-zero code.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(300); // refused
		return true;
	}
}
