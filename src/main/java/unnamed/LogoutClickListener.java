/*
 * Dialog button handler that logs out locally: it clears the in-memory login string and the saved
 * login string, username and password, resets TSID and haveSend in the default preferences file,
 * then finishes the host activity with result 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutClickListener implements
		android.content.DialogInterface.OnClickListener {

	private DialogHost dialogHost;

	LogoutClickListener(DialogHost dialoghost) {
		super();
		dialogHost = dialoghost;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {

		UrlConfig.loginStr = "";
		SharedPreferences.Editor editor = dialogHost.host.activity.getSharedPreferences("login",
				Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the cleared values are stored before the activity
		// finishes.
		editor.commit();

		 dialogHost.host.activity.setResult(1);
		 SharedPreferences settings = dialogHost.host.activity.getBaseContext().getSharedPreferences("cn.zhui.client2639403_preferences", Context.MODE_PRIVATE);
		 PrefsStore prefs = new PrefsStore(settings);
	     prefs.put("TSID", "");      
	     prefs.put("haveSend", false);         
	     dialogHost.host.activity.finish();
	}

}
