/*
 * Starts ManageAccountActivity from the options adapter's activity when the account row is tapped,
 * with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.ManageAccountActivity;

/**
 * The options row of the account: opens the account screen.
 */
final class OpenAccountListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	OpenAccountListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.activity.startActivity(new Intent(this.adapter.activity, ManageAccountActivity.class)
				.putExtra("isExtends", true));
	}
}
