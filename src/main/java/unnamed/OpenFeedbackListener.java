package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;

/**
 * The options row of feedback: loads its action (R.string.option_feedback_item) from the server and runs it.
 */
final class OpenFeedbackListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	OpenFeedbackListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Same as the about row, with the feedback resource; that resource must hold a whole
		// number.
		new SingleItemLoadTask(this.adapter.activity, Integer.parseInt(this.adapter.activity.getString(R.string.option_feedback_item))).execute();
	}
}
