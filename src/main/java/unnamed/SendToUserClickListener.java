/*
 * Opens a message action addressed to a fixed user. It builds a TYPE_MESSAGES item and runs
 * LoadActionTask from the finish view's activity with mode 0 and null remaining arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopFinishView;

public final class SendToUserClickListener implements View.OnClickListener {

	private WeShopFinishView view;
	/**
	 * Set once by the constructor; every click messages this same user.
	 */
	private long userId;

	public SendToUserClickListener(WeShopFinishView view, long userId) {
		this.view = view;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.TYPE_MESSAGES;
		// Query fragment in the form "&ToUID=<userId>".
		actionItem.actionParam = ("&ToUID=" + userId);
		new LoadActionTask(WeShopFinishView.getActivity(view), actionItem, 0, null, null, null).execute();
	}
}
