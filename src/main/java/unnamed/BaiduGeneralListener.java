/*
 * Receives Baidu map manager callbacks and logs each error code through ApiClient.log. The network
 * callback always shows a long toast with the network_error string from the application singleton.
 * The permission callback shows that toast and clears MyApplication.instance.networkReady only
 * when its code is 0.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2639403.MyApplication;
import cn.zhui.client2639403.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Generic events listener for Baidu map manager events.
 */
public final class BaiduGeneralListener implements MKGeneralListener {

	/**
	 * Listener for network events.
	 */
	public final void onGetNetworkState(int error) {

		ApiClient.log(
				"MyGeneralListener",
				"onGetNetworkState error is " + error);

		Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * Listener for key authentication events.
	 */
	public final void onGetPermissionState(int error) {

		ApiClient.log("MyGeneralListener", "onGetPermissionState error is "
				+ error);

		// A nonzero permission code is only logged.
		if (error == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.networkReady = false;
		}
	}
}
