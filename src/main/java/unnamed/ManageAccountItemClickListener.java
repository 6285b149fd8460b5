/*
 * Opens the screen chosen in the account menu. List positions 0 to 3 map to change username,
 * change password, login and user info, matching the order of labels set in ManageAccountView.
 * Every launched intent carries the extra "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2639403.ChangePasswordActivity;
import cn.zhui.client2639403.ChangeUsernameActivity;
import cn.zhui.client2639403.LoginActivity;
import cn.zhui.client2639403.ManageAccountActivity;
import cn.zhui.client2639403.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
private ManageAccountView view;

	ManageAccountItemClickListener(ManageAccountView manageAccountView,ManageAccountActivity activity) {

		this.view = manageAccountView;
	}

public final void onItemClick(AdapterView parent, View menu, int position,
		long index) {
	Intent subIntent = new Intent();
	// Only the position selects the target, so a change to the label order in ManageAccountView
	// needs the same change here.
	switch (position) {
	// 修改用户名
	case 0:
		subIntent.setClass(view.activity,
				ChangeUsernameActivity.class);
		break;
	// 修改用户密码
	case 1:
		subIntent.setClass(view.activity,
				ChangePasswordActivity.class);
		break;
	// 重新登录
	case 2:
		subIntent.setClass(view.activity,
				LoginActivity.class);
		break;
	// 个人信息
	case 3:
		subIntent.setClass(this.view.activity,
				UserInfoActivity.class);
		break;
	}
	subIntent.putExtra("isExtends", true);
	this.view.activity.startActivity(subIntent);
}
}
