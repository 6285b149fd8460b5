package unnamed;

import cn.zhui.client2639403.view.WeShopMessageLastListView;

/**
 * Background task that fetches one page of 20 messages for the current page number and stores the
 * result on the view.
 */
public final class LastListLoadTask implements Runnable
{
	final WeShopMessageLastListView view;

	public LastListLoadTask(WeShopMessageLastListView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// The loading flag blocks the scroll listener from starting a second load while this one
		// runs.
		WeShopMessageLastListView.setLoading(this.view, true);

		try
		{
			// 获取消息列表信息
			WeShopMessageLastListView.setResult(this.view, ApiClient.loadMessageList(WeShopMessageLastListView.getActivity(this.view), 20, WeShopMessageLastListView.getPage(view)));

			// On a status with success false, loading is cleared so a later scroll can retry, and
			// the server message is shown on the UI thread.
			if (!WeShopMessageLastListView.getResult(this.view).status.success)
			{
				WeShopMessageLastListView.setLoading(this.view, false);
				WeShopMessageLastListView.getHandler(this.view).post(new LastListLoadRefusedRunnable(this));
			} else
			{
				WeShopMessageLastListView.onLoadSuccess(this.view);
			}

		} catch (Exception e)
		{
			// On an exception, loading is cleared here so a later scroll can retry.
			e.printStackTrace();

			// 设置完成处理状态
			WeShopMessageLastListView.setLoading(this.view, false);

			// Exceptions are reported on the UI thread through the view's handler.
			WeShopMessageLastListView.getHandler(this.view).post(new LastListLoadErrorRunnable(this, e));
		}
	}

}
