/*
 * Runs the startup sequence. It posts the initializing label, then reads the stored login string
 * from the "login" preferences into UrlConfig. A stored login string marks the login ready and
 * counts down the shared latch. With none stored, it posts either the no-registration dialog or
 * automatic registration, depending on whether the app has a device registration key. It then
 * waits on the latch, and loads content only if a login string is set by then. Any exception
 * clears the loading state and posts an error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.main;

public final class StartupTask implements Runnable {
	final main activity;

	public StartupTask(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
			main.getHandler().post(new LoadingTextSetter(this));
			SharedPreferences loginPrefs = this.activity.getSharedPreferences("login",
					Context.MODE_PRIVATE);
			main.setLoginPrefs(this.activity, new PrefsStore(loginPrefs));
			String loginKey = main.getLoginPrefs(this.activity).getString("loginstr");
			UrlConfig.loginStr = loginKey;
			// The first branch also sets the static registered flag, so a later run with the same
			// stored string takes the final branch instead; both call onLoginReady and count down
			// the latch.
			if (!loginKey.equals("") && !main.registered) {
				ApiClient.log("has reg");
				main.registered = true;
				UrlConfig.loginStr = loginKey;
				main.onLoginReady(this.activity);
				main.getLatch().countDown();
				ApiClient.log("ZhuiDebug", "latch.countDown()");
			} else if (loginKey.equals("")
					&& this.activity.getString(R.string.deviceRegisterKey).equals("")) {
				ApiClient.log("no reg,no reg");
				main.getHandler().post(new NoRegDialog(this));
			} else if (loginKey.equals("")
					&& !this.activity.getString(R.string.deviceRegisterKey).equals("")) {
				ApiClient.log("no reg,auto reg");
				main.getHandler().post(new AutoRegisterRunnable(this));
			} else {
				ApiClient.log("has login");
				UrlConfig.loginStr = loginKey;
				main.onLoginReady(this.activity);
				main.getLatch().countDown();
				ApiClient.log("ZhuiDebug", "latch.countDown()");
			}
			ApiClient.log("ZhuiDebug", "latch.await()");
			// This blocks the calling thread until the latch reaches zero.
			main.getLatch().await();
			ApiClient.log("ZhuiDebug", "username = " + loginPrefs.getString("username", ""));
			// UrlConfig.loginStr is read again here, because it may have changed during the wait;
			// if it is empty, no content is loaded.
			if (!UrlConfig.loginStr.equals("")) {
				main.loadContent(this.activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			main.setLoading(this.activity, false);

			main.getHandler().post(new StartupErrorRunnable(this, e));
			return;
		}

		ApiClient.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	}
}
