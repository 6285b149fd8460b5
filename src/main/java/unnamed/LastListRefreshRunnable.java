/*
 * Applies a loaded page of messages on the UI thread. It hides the loading footer, appends the
 * page's items to the shared list, and then either notifies the existing adapter or, on page 1,
 * builds a new adapter over that list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopMessageLastListView;

public final class LastListRefreshRunnable implements Runnable
{
	private WeShopMessageLastListView view;

	public LastListRefreshRunnable(WeShopMessageLastListView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.GONE);

		// An empty page changes only the footer.
		if (WeShopMessageLastListView.getResult(this.view).items.size() > 0)
		{
			for (MessageItem item : WeShopMessageLastListView.getResult(this.view).items)
			{
				WeShopMessageLastListView.getItems(this.view).add(item);
			}

			if (WeShopMessageLastListView.getPage(this.view) > 1)
			{
				WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
			} else
			{
				WeShopMessageLastListView.setAdapter(this.view, new LastListAdapter(this.view, WeShopMessageLastListView.getActivity(this.view), WeShopMessageLastListView.getAdapterConfig(this.view), WeShopMessageLastListView.getItems(this.view)));
				WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getAdapter(this.view));
			}
		}
	}
}
