/*
 * Stand-in for the Baidu map SDK: told of the manager's network state and of its key check.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
