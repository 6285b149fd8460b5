/*
 * When an activity returns result code 60235, empties the message list, notifies the adapter so
 * the emptied list shows, resets to page 1 and reloads it on a new thread. Any other result code
 * is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2639403.view.WeShopMessageLastListView;

// 活动消息结果监听器
public final class LastListActivityResultListener implements ActivityResultListener
{
	private WeShopMessageLastListView view;

	public LastListActivityResultListener(WeShopMessageLastListView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		if (resultCode == 60235)
		{
			// 清空列表
			WeShopMessageLastListView.getItems(this.view).clear();

			WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();

			// 加载第一页
			WeShopMessageLastListView.setPage(this.view, 1);

			new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
		}

	}
}
