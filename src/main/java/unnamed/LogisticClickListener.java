/*
 * Handles a tap on one logistic tab. It clears the default flag on every action item in the list,
 * marks the tapped item as default, redraws the tabs from the list, and reloads logistic data for
 * that item on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.view.WeShopLogisticView;

import java.util.List;

public final class LogisticClickListener implements View.OnClickListener
{
	final WeShopLogisticView view;
	final ActionItem item;
	private List list;

	public LogisticClickListener(WeShopLogisticView view, List list, ActionItem item)
	{
		super();
		this.view = view;
		this.list = list;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		for (int i = 0; i < this.list.size(); i++)
		{
			((ActionItem) this.list.get(i)).isDefault = false;
		}

		this.item.isDefault = true;

		// 刷新数据
		this.view.showTabs(this.list, WeShopLogisticView.getTabLayout(this.view));

		// 重新加载
		new Thread(new LogisticLoadTask(this)).start();
	}
}
