/*
 * On a click in the message history list, shows the clicked view's progress bar, advances the
 * history view's page and loads that page on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopMessageHistroyListView;

final class HistoryRefreshClickListener implements View.OnClickListener
{
	private MessageHistoryAdapter host;

	HistoryRefreshClickListener(MessageHistoryAdapter arg)
	{
		host = arg;
	}

	@Override
	public final void onClick(View view)
	{
		view.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);

		// 刷新历史消息
		WeShopMessageHistroyListView.advancePage(host.view);

		new Thread(WeShopMessageHistroyListView.getLoadRunnable(host.view)).start();
	}
}
