/*
 * Posted to the UI thread when loading the message list throws; it shows the exception's message
 * through the list view's message helper.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopMessageLastListView;

final class LastListLoadErrorRunnable implements Runnable
{
	private LastListLoadTask task;
	private Exception error;

	LastListLoadErrorRunnable(LastListLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		WeShopMessageLastListView.showMessage(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), error.getMessage());
	}
}
