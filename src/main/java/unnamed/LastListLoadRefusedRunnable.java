/*
 * Posted to the UI thread when the message list request returns an unsuccessful status; it shows
 * the status message from the result stored on the view.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageLastListView;

final class LastListLoadRefusedRunnable implements Runnable
{
	private LastListLoadTask task;

	LastListLoadRefusedRunnable(LastListLoadTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		WeShopMessageLastListView.showMessage(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), WeShopMessageLastListView.getResult(this.task.view).status.message);
	}
}
