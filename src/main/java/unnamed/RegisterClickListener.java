package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2639403.RegActivity;

final class RegisterClickListener implements
		android.content.DialogInterface.OnClickListener {

	private DialogHost c;

	RegisterClickListener(DialogHost dialoghost) {
		super();
		c = dialoghost;
	}

	// 跳转到注册
	public final void onClick(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent();
		intent.setClass(c.host.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		c.host.activity.startActivity(intent);
		c.host.activity.finish();
	}

}
