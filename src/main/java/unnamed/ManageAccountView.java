/*
 * Account management screen: it inflates option_list and stores its ListView in the activity's
 * listView field. It fills the list with four labels whose order ManageAccountItemClickListener
 * depends on, attaches that listener and shows the accounts header.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.ManageAccountActivity;
import cn.zhui.client2639403.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity mapCardActivity,
			Context context) {
		super(context);

		this.activity = mapCardActivity;
		inflate(context, R.layout.option_list, this);

		activity.listView = (ListView) this.findViewById(R.id.listView);
		activity.listView.setDividerHeight(1);

		// Index order is the contract with the click listener: 0 username, 1 password, 2 login, 3
		// user info.
		String accountList[] = {
				activity.getString(R.string.UserNameEdit_title),
				activity.getString(R.string.account_pass_update),
				activity.getString(R.string.account_manage_login),
				activity.getString(R.string.user_title) };

		activity.listView.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, accountList));

		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this,activity));

		this.activity.showHeader(getResources().getString(R.string.accounts),
				null);
	}
}
