/*
 * Fetches logistic data for the tapped tab's action parameter off the UI thread and dismisses the
 * view's progress dialog whether the fetch succeeds or throws. Only a fetched result is handed to
 * the UI thread; after an exception nothing is posted.
 */
package unnamed;

import cn.zhui.client2639403.view.WeShopLogisticView;

final class LogisticLoadTask implements Runnable
{
	final LogisticClickListener parent;

	LogisticLoadTask(LogisticClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			// 加载物流信息
			LogisticResult logisticResult = ApiClient.getLogistic(WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);

			WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();

			WeShopLogisticView.getHandler(this.parent.view).post(new LogisticResultRunnable(this, logisticResult));

		} catch (Exception e)
		{
			WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
			e.printStackTrace();
		}
	}
}
