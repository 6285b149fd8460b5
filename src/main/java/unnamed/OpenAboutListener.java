package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;

/**
 * The options row of about the shop: loads its action (R.string.option_about_item) from the server and runs it.
 */
final class OpenAboutListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	OpenAboutListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The item id is read from a string resource on each tap; a value that is not numeric
		// throws NumberFormatException.
		new SingleItemLoadTask(this.adapter.activity, Integer.parseInt(this.adapter.activity.getString(R.string.option_about_item))).execute();
	}
}
