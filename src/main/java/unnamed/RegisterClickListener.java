/*
 * Dialog button handler that opens RegActivity with isExtends set to true and then finishes the
 * host activity, as LoginClickListener2 does for login.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2639403.RegActivity;

final class RegisterClickListener implements
		android.content.DialogInterface.OnClickListener {

	private DialogHost dialogHost;

	RegisterClickListener(DialogHost dialoghost) {
		super();
		dialogHost = dialoghost;
	}

	// 跳转到注册
	public final void onClick(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent();
		intent.setClass(dialogHost.host.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		dialogHost.host.activity.startActivity(intent);
		dialogHost.host.activity.finish();
	}

}
