package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutClickListener implements
		android.content.DialogInterface.OnClickListener {

	private DialogHost d;

	LogoutClickListener(DialogHost dialoghost) {
		super();
		d = dialoghost;
	}

	/**
	 * Clears the saved login and push state, then returns result 1 to the caller.
	 */
	public final void onClick(DialogInterface dialogInterface, int i) {

		// Clears the in-memory session as well as the stored credentials.
		UrlConfig.loginStr = "";
		SharedPreferences.Editor editor = d.host.activity.getSharedPreferences("login",
				Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();

		 d.host.activity.setResult(1);
		 SharedPreferences settings = d.host.activity.getBaseContext().getSharedPreferences("cn.zhui.client2639403_preferences", d.host.activity.MODE_PRIVATE);
		 PrefsStore prefs = new PrefsStore(settings);
	     prefs.put("TSID", "");      
	     prefs.put("haveSend", false);         
	     d.host.activity.finish();
	}

}
