/*
 * Dialog button handler that opens LoginActivity with isExtends set to true and then finishes the
 * host activity, so going back from login does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2639403.LoginActivity;

final class LoginClickListener2 implements android.content.DialogInterface.OnClickListener {

	private DialogHost dialogHost;
	
	LoginClickListener2(DialogHost dialoghost)
	{
		super();
		dialogHost = dialoghost;
	}

	//,跳转到登陆
	public final void onClick(DialogInterface dialogInterface, int i)
	{
        Intent intent = new Intent();
        intent.setClass(dialogHost.host.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
		dialogHost.host.activity.startActivity(intent);
		dialogHost.host.activity.finish();
	};

}
