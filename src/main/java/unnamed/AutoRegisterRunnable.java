package unnamed;

import java.net.URLEncoder;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.main;

/**
 * With no stored login but a device register key: registers this device with the key, stores the
 * login string that the server gives and lets the start-up go on.
 */
final class AutoRegisterRunnable implements Runnable {
	private final StartupTask owner;

	AutoRegisterRunnable(StartupTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		final main activity = this.owner.activity;
		// The request runs on its own thread, so run returns at once.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					LoginResponse response = new LoginResponse(HttpClient.request(activity,
							UrlConfig.getBaseUrl(activity, "") + "/passport/DeviceRegister." + UrlConfig.extension
									+ "?Key=" + URLEncoder.encode(activity.getString(R.string.deviceRegisterKey), "UTF-8")
									+ UrlConfig.getCommonParams(activity), 0, false, true));
					if (response.status.success) {
						// The memory copy serves the requests of this run; the stored "loginstr"
						// lets the next start skip registering.
						UrlConfig.loginStr = response.token;
						main.getLoginPrefs(activity).put("loginstr", response.token);
						main.onLoginReady(activity);
						// Only one count on success; the failure paths below count down twice.
						main.getLatch().countDown();
						return;
					}
					ActionDispatcher.showError(activity, response.status.message, response.status);
				} catch (Exception e) {
					// Any failure, a bad reply included, is shown with its message and no status.
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
				// No login and so no banner: both counts go, and the start-up ends without content.
				main.getLatch().countDown();
				main.getLatch().countDown();
			}
		}).start();
	}
}
